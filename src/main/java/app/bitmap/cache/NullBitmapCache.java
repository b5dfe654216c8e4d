/*
 * Implements b_2 while storing nothing: e answers false, b, c and f answer null, clear has no
 * body, and a and d only pass the bitmap reference to s_2.h before dropping it, so later lookups
 * still find nothing.
 */
package app.bitmap.cache;

import Oh.s_2;

import F8.a_2;

import e9.b_2;

/* A cache that keeps nothing and never returns a bitmap. */
public final class NullBitmapCache implements b_2 {
    @Override
    public void clear() {
    }

    @Override
    public boolean e(int index) {
        return false;
    }

    @Override
    public a_2 b(int index) {
        return null;
    }

    @Override
    public a_2 c(int index, int width, int height) {
        return null;
    }

    @Override
    public a_2 f(int index) {
        return null;
    }

    @Override
    public void a(int index, a_2 bitmapReference, int type) {
        s_2.h(bitmapReference, "bitmapReference");
    }

    @Override
    public void d(int index, a_2 bitmapReference, int type) {
        s_2.h(bitmapReference, "bitmapReference");
    }
}
