/*
 * Defines a one-method callback, so a Java or Kotlin lambda can implement it.
 */
package net.jalvovia;

/**
 * Told how many bytes of a body have passed so far, of how many, and whether the body is done.
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
