/*
 * Defines the Expo module "ClerkNative". On creation it starts two collectors on a background
 * scope. One feeds the session flow to ClientChangeCollector. The other feeds the combined
 * signed-in and biometric-enabled flags to ClerkAuthFlowCollector. Both collectors receive this
 * module, which gives them the payload builders, the pending-call count and the last remembered
 * client. The biometric functions run inside tracked, which raises the pending count while they
 * run. The wait functions resolve with the values they observe.
 */
package expo.modules.clerk

import app.generictypes.ApiResult
import app.generictypes.errorMessage
import client.SessionRecord
import config.ServerConfig
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import biometric.BiometricAvailability
import biometric.BiometricCredential
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The SDK's Expo module: it starts the SDK, answers the host's biometric-credential and waiting
 * calls, and tells it when the auth flow's state or the client changes.
 */
class Modifier : Module() {

    data class AuthFlowState(val isSignedIn: Boolean, val needsAttention: Boolean)

    data class ClientChangeFlags(val sessionChanged: Boolean, val clientChanged: Boolean)

    data class ClientSnapshot(val clientId: String?, val sessionId: String?)

    /**
     * A SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The number of tracked calls in flight, read through pendingCount.
     */
    private val pending = AtomicInteger()

    /**
     * Volatile because rememberClient and currentClient may run on different threads.
     */
    @Volatile
    private var client: ClientSnapshot? = null

    override fun definition() = ModuleDefinition {
        Name("ClerkNative")

        Events("clerkNativeAuthFlowChanged", "clerkNativeClientChanged")

        OnCreate {
            // Both launches give the collector this module as its receiver of callbacks.
            scope.launch { ServerConfig.sessionFlow().collect(ClientChangeCollector(this@Modifier)) }
            scope.launch {
                // The signed-in flag is true when the session is non-null. combine emits once both
                // flows have a value, and again whenever either of them changes.
                combine(ServerConfig.session().map { it != null }, ServerConfig.biometricEnabledFlow()) { signedIn, enabled ->
                    combineFlags(signedIn, enabled)
                }.collect(ClerkAuthFlowCollector(this@Modifier))
            }
        }

        // A null first argument becomes an empty string; checkNotNull throws IllegalStateException
        // when there is no React context.
        AsyncFunction("configure", StringTypeProviderA) { args, promise ->
            ServerConfig.initialize(checkNotNull(appContext.reactContext), args[0] as String? ?: "")
            promise.resolve(null)
        }

        // Null arguments become empty strings before the call.
        AsyncFunction("checkBiometricAvailability", StringTypeProviderB, StringTypeProviderC) { args, promise ->
            tracked { checkBiometricAvailability(args[0] as String? ?: "", args[1] as String? ?: "", promise) }
        }

        AsyncFunction("listBiometricCredentials") { _, promise ->
            tracked { listBiometricCredentials(promise) }
        }

        AsyncFunction("revokeBiometricCredential", StringTypeProviderD) { args, promise ->
            tracked { revokeBiometricCredential(args[0] as String? ?: "", promise) }
        }

        AsyncFunction("waitForBiometricEnabled") { _, promise ->
            promise.resolve(observeBooleanFlow())
        }

        AsyncFunction("waitForSession") { _, promise ->
            val session = snapshotClient(observeSession())
            // Resolves with clientId, sessionChanged true, clientChanged true, and sessionId
            // appended, both ids taken from the observed record.
            promise.resolve(buildClientPayload(ClientChangeFlags(sessionChanged = true, clientChanged = true), session.clientId) + ("sessionId" to session.sessionId))
        }
    }

    /** Counts a call while it runs, so client changes it causes are not reported in the middle of it. */
    private suspend fun tracked(block: suspend () -> Unit) {
        // Incremented before the block and decremented in finally, so the count comes back down
        // even when the block throws.
        pending.incrementAndGet()
        try {
            block()
        } finally {
            pending.decrementAndGet()
        }
    }

    fun pendingCount(): Int = pending.get()

    fun currentClient(): ClientSnapshot? = client

    fun rememberClient(snapshot: ClientSnapshot) {
        client = snapshot
    }

    /**
     * Uses the record id as the client id and activeAccountId as the session id; a null record
     * gives both as null.
     */
    fun snapshotClient(record: SessionRecord?): ClientSnapshot = ClientSnapshot(record?.id, record?.activeAccountId)

    fun buildAuthFlowPayload(state: AuthFlowState): Map<String, Any?> =
        mapOf("isSignedIn" to state.isSignedIn, "needsAttention" to state.needsAttention)

    fun buildClientPayload(changes: ClientChangeFlags, clientId: String?): Map<String, Any?> =
        mapOf("clientId" to clientId, "sessionChanged" to changes.sessionChanged, "clientChanged" to changes.clientChanged)

    fun rejectWithException(promise: Promise, code: String, message: String, throwable: Throwable) {
        // The rejection message reads "message: " followed by the throwable's message, which
        // prints as null when the throwable has none.
        promise.reject(code, "$message: ${throwable.message}", throwable)
    }

    fun rejectWithFailure(promise: Promise, code: String, message: String, failure: ApiResult.Failure) {
        // Same shape as rejectWithException, with the failure's errorMessage() after the colon.
        promise.reject(code, "$message: ${failure.errorMessage()}", failure.throwable)
    }
}

fun BiometricAvailability.toAvailabilityMap(): Map<String, Any?> =
    mapOf("isAvailable" to isAvailable, "hasCredential" to hasCredential)

fun BiometricCredential.toCredentialMap(): Map<String, Any?> =
    mapOf("id" to id, "name" to name, "createdAt" to createdAt)
