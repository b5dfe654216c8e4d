/*
 * Suspend-style contract: consume a ticket, resuming the given Kotlin continuation.
 */
package auth2;

import kotlin.coroutines.Continuation;

public interface TicketConsumer {
    Object consume(String ticket, Continuation continuation);
}
