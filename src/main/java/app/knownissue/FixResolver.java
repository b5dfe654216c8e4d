/*
 * Single-method contract mapping a KnownIssue to a FixStatus; DefaultFixResolver always answers
 * Unknown.
 */
package app.knownissue;

/**
 * Decides the fix status of an applicable issue whose fingerprint list does not name this device.
 */
public interface FixResolver {
    FixStatus resolve(KnownIssue input);
}
