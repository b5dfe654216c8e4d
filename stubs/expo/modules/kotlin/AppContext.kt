package expo.modules.kotlin

import android.content.Context
import android.view.View
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.views.ViewDefinition

/**
 * Stand-in for the Expo host's app context: the part of an Expo app that registers native
 * modules, creates their views, sets their props and children, and receives their events. The
 * host side is called by the host (here the example and the tests).
 */
class AppContext {
    private val modules = mutableMapOf<String, Pair<Module, ModuleDefinitionData>>()

    /** The host app's context, handed to modules that need one. */
    var reactContext: Context? = null

    /** Receives each event a view or module sends: the sender (a View or a Module), its name and payload. */
    var eventListener: (Any, String, Map<String, Any?>) -> Unit = { _, _, _ -> }

    fun register(module: Module) {
        module.appContext = this
        val definition = module.definition()
        modules[definition.name] = module to definition
        definition.onCreate?.invoke()
    }

    fun module(name: String): Module = modules.getValue(name).first

    private fun viewDefinition(view: View): ViewDefinition<View> =
        modules.values.mapNotNull { it.second.view }.first { it.viewClass.isInstance(view) }

    fun createView(moduleName: String, context: Context): View =
        modules.getValue(moduleName).second.view!!.create(context, this)

    fun setProp(view: View, name: String, value: Any?) = viewDefinition(view).setProp(view, name, value)

    fun addChildView(parent: View, child: View, index: Int) = viewDefinition(parent).group!!.addChild(parent, child, index)

    fun removeChildView(parent: View, child: View) = viewDefinition(parent).group!!.removeChild(parent, child)

    fun childCount(parent: View): Int = viewDefinition(parent).group!!.childCount(parent)

    /** Ends a batch of prop changes. */
    fun didUpdateProps(view: View) = viewDefinition(view).didUpdateProps(view)

    suspend fun callAsync(moduleName: String, function: String, vararg args: Any?): Any? =
        modules.getValue(moduleName).second.functions.getValue(function)(args.toList())
}
