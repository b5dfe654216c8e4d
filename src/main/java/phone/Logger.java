/*
 * Logging contract taking tag, message and throwable; AndroidLogger forwards to Log.w.
 */
package phone;

public interface Logger {
    void log(String tag, String message, Throwable throwable);
}
