package expo.modules.kotlin.modules

import android.view.View
import expo.modules.kotlin.Promise
import expo.modules.kotlin.views.ViewDefinition
import expo.modules.kotlin.views.ViewDefinitionBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Stand-in for what an Expo module declares: its name, events, async functions and one view. */
class ModuleDefinitionData(
    val name: String,
    val events: List<String>,
    val functions: Map<String, suspend (List<Any?>) -> Any?>,
    val view: ViewDefinition<View>?,
    val onCreate: (() -> Unit)?,
)

class ModuleDefinitionBuilder {
    private var name = ""
    private val events = mutableListOf<String>()
    private val functions = mutableMapOf<String, suspend (List<Any?>) -> Any?>()
    private var view: ViewDefinition<View>? = null
    private var onCreate: (() -> Unit)? = null

    fun Name(name: String) {
        this.name = name
    }

    fun Events(vararg names: String) {
        events += names
    }

    /**
     * A function the host calls with its arguments, each checked against the type its provider
     * gives, and a promise that the body settles.
     */
    fun AsyncFunction(name: String, vararg argumentTypes: () -> KType, body: suspend (List<Any?>, Promise) -> Unit) {
        functions[name] = { args ->
            require(args.size == argumentTypes.size) { "$name takes ${argumentTypes.size} arguments" }
            args.zip(argumentTypes).forEach { (arg, type) ->
                val kType = type()
                // Each argument must already be an instance of the declared class, whereas Expo
                // converts JavaScript values to it, for example a number to Int.
                require(if (arg == null) kType.isMarkedNullable else (kType.classifier as KClass<*>).isInstance(arg)) {
                    "$name: $arg is not a $kType"
                }
            }
            Promise().also { body(args, it) }.result()
        }
    }

    fun OnCreate(body: () -> Unit) {
        onCreate = body
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> View(viewClass: KClass<T>, body: ViewDefinitionBuilder<T>.() -> Unit) {
        view = ViewDefinitionBuilder(viewClass).apply(body).build() as ViewDefinition<View>
    }

    fun build() = ModuleDefinitionData(name, events, functions, view, onCreate)
}

fun ModuleDefinition(body: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(body).build()
