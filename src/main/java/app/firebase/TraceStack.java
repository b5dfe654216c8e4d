/*
 * Brackets work in named androidx.tracing sections; pop closes the section most recently opened on
 * that thread.
 */
package app.firebase;

import androidx.tracing.Trace;

/**
 * Opens and closes nested trace sections on the calling thread; each push needs one pop.
 */
final class TraceStack {
    private TraceStack() {
    }

    static void push(String name) {
        Trace.beginSection(name);
    }

    static void pop() {
        Trace.endSection();
    }
}
