package expo.modules.kotlin.modules

import android.view.View
import expo.modules.kotlin.Promise
import expo.modules.kotlin.views.ViewDefinition
import expo.modules.kotlin.views.ViewDefinitionBuilder
import kotlin.reflect.KClass

/** Stand-in for what an Expo module declares: its name, events, async functions and one view. */
class ModuleDefinitionData(
    val name: String,
    val events: List<String>,
    val functions: Map<String, suspend (List<Any?>) -> Any?>,
    val view: ViewDefinition<View>?,
)

class ModuleDefinitionBuilder {
    private var name = ""
    private val events = mutableListOf<String>()
    private val functions = mutableMapOf<String, suspend (List<Any?>) -> Any?>()
    private var view: ViewDefinition<View>? = null

    fun Name(name: String) {
        this.name = name
    }

    fun Events(vararg names: String) {
        events += names
    }

    /** A function the host calls with its arguments and a promise that the body settles. */
    fun AsyncFunction(name: String, body: suspend (List<Any?>, Promise) -> Unit) {
        functions[name] = { args -> Promise().also { body(args, it) }.result() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> View(viewClass: KClass<T>, body: ViewDefinitionBuilder<T>.() -> Unit) {
        view = ViewDefinitionBuilder(viewClass).apply(body).build() as ViewDefinition<View>
    }

    fun build() = ModuleDefinitionData(name, events, functions, view)
}

fun ModuleDefinition(body: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(body).build()
