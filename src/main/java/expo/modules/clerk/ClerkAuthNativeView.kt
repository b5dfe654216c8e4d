/*
 * Hosts a vertical LinearLayout holding an optional logo above a ComposeView that runs AuthFlow.
 * The prop setters only store values, so setupView must run after them to rebuild the column and
 * recompose with the new values. While the view is attached, a coroutine scope forwards every
 * session manager event to the host as onAuthEvent. Finishing the flow emits a SessionChanged
 * event into that same manager, so it reaches the host by the same path. Dismissing or leaving the
 * flow reaches the host as onHostBack with a reason.
 */
package expo.modules.clerk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.R
import app.auth.AuthFlow
import app.auth.event.AuthEvent
import config.ServerConfig
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The native view behind "ClerkAuthView": the host's logo on top of the auth flow. Auth events of
 * the SDK go to the host as onAuthEvent; leaving the flow goes to it as onHostBack.
 */
class ClerkAuthNativeView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
    private val onAuthEvent by EventDispatcher()
    private val onHostBack by EventDispatcher()

    private var mode: String? = null
    private var dismissible = false
    /**
     * In dp; setupView converts it to pixels.
     */
    private var logoMaxHeight: Float? = null
    private var hostBackButton = false
    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow.
     */
    private var scope: CoroutineScope? = null

    /**
     * A new logo is placed in the column only on the next setupView.
     */
    var logoView: View? = null
        private set

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val composeView = ComposeView(context)

    init {
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMode(mode: String?) {
        this.mode = mode
    }

    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }

    fun setLogoMaxHeight(height: Float?) {
        logoMaxHeight = height
    }

    fun setHostBackButton(enabled: Boolean) {
        hostBackButton = enabled
    }

    fun setLogoView(view: View) {
        logoView = view
    }

    /**
     * Clears logoView only when it is this same instance, but removes the given view from the
     * column either way.
     */
    fun removeLogoView(view: View) {
        if (logoView === view) logoView = null
        column.removeView(view)
    }

    /** Lays out the logo and the flow with the props applied so far. */
    fun setupView() {
        // Emptying the column first lets setupView run repeatedly: composeView is already a child
        // from the last run, and Android throws when a child that still has a parent is added.
        column.removeAllViews()
        logoView?.let { logo ->
            (logo.parent as? ViewGroup)?.removeView(logo)
            // For example, 40 at density 2.5 gives 100 px; a null maximum lets the logo wrap its
            // content.
            val height = logoMaxHeight?.let { (it * resources.displayMetrics.density).toInt() } ?: LayoutParams.WRAP_CONTENT
            column.addView(logo, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height))
        }
        column.addView(composeView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Copies the fields so the composition uses the values set at this call; later setter
        // calls have no effect until setupView runs again.
        val mode = mode
        val dismissible = dismissible
        composeView.setContent {
            MaterialTheme {
                Surface {
                    Column {
                        if (dismissible) {
                            // Dismissing goes straight to the host and emits nothing through the
                            // session manager.
                            TextButton(onClick = { onHostBack(mapOf("reason" to "dismiss")) }) { Text(stringResource(R.string.close)) }
                        }
                        AuthFlow(mode, onAuthComplete = ::completeAuth, onExit = ::leaveFlow)
                    }
                }
            }
        }
    }

    private fun completeAuth() {
        // Emits through the session manager, so the host hears of it only through the collector
        // started in onAttachedToWindow.
        ServerConfig.sessionManager().emit(AuthEvent.SessionChanged(ServerConfig.activeSession()))
    }

    private fun leaveFlow() {
        // When hostBackButton is false, leaving the flow is ignored.
        if (hostBackButton) onHostBack(mapOf("reason" to "back"))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events are collected on the main thread, and without a redispatch when the emitter is
        // already there; the SupervisorJob keeps one failed child from cancelling the scope.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).apply {
            launch { ServerConfig.sessionManager().events.collect { onAuthEvent(payloadOf(it)) } }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the collection; the next attach starts a new scope.
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    /**
     * An Error event carries its message, and a SessionChanged event carries the session id, which
     * is null when there is no session. Any other event sends only its class's simple name as
     * type.
     */
    private fun payloadOf(event: AuthEvent): Map<String, Any?> = when (event) {
        is AuthEvent.Error -> mapOf("type" to "error", "message" to event.message)
        is AuthEvent.SessionChanged -> mapOf("type" to "sessionChanged", "sessionId" to event.session?.id)
        else -> mapOf("type" to event.javaClass.simpleName)
    }
}
