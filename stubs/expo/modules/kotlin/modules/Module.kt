package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

/** Stand-in for an Expo native module: it declares its definition and can send events to the host. */
abstract class Module {
    lateinit var appContext: AppContext

    abstract fun definition(): ModuleDefinitionData

    fun sendEvent(name: String, body: Map<String, Any?> = emptyMap()) {
        appContext.eventListener(this, name, body)
    }
}
