/*
 * Sealed hierarchy of three exclusive states: idle, ready carrying a payload, closed.
 */
package app.state

import model.Payload

sealed class ViewState {

    object Idle : ViewState()

    class Ready(
        val payload: Payload
    ) : ViewState()

    object Closed : ViewState()
}
