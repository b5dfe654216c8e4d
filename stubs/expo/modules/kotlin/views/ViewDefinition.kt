package expo.modules.kotlin.views

import android.content.Context
import android.view.View
import kotlin.reflect.KClass

/** Stand-in for an Expo view declaration: how the host creates the view, sets its props and children. */
class ViewDefinition<T : View>(
    val viewClass: Class<T>,
    val events: List<String>,
    private val props: Map<String, (T, Any?) -> Unit>,
    val group: GroupViewDefinition<T>?,
    private val onDidUpdateProps: ((T) -> Unit)?,
) {
    fun create(context: Context, appContext: expo.modules.kotlin.AppContext): T =
        viewClass.getConstructor(Context::class.java, expo.modules.kotlin.AppContext::class.java).newInstance(context, appContext)

    fun setProp(view: T, name: String, value: Any?) = props.getValue(name)(view, value)

    fun didUpdateProps(view: T) {
        onDidUpdateProps?.invoke(view)
    }
}

class ViewDefinitionBuilder<T : View>(private val viewClass: KClass<T>) {
    private val events = mutableListOf<String>()
    private val props = mutableMapOf<String, (T, Any?) -> Unit>()
    private var group: GroupViewDefinition<T>? = null
    private var onDidUpdateProps: ((T) -> Unit)? = null

    fun Events(vararg names: String) {
        events += names
    }

    /**
     * Unlike Expo, which converts each incoming prop value to the declared type through its type
     * converters, this stub only casts it unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <P> Prop(name: String, body: (T, P) -> Unit) {
        props[name] = { view, value -> body(view, value as P) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun <V : T> GroupView(body: GroupViewDefinition<T>.() -> Unit) {
        group = GroupViewDefinition<T>().apply(body)
    }

    fun OnViewDidUpdateProps(body: (T) -> Unit) {
        onDidUpdateProps = body
    }

    fun build() = ViewDefinition(viewClass.java, events, props, group, onDidUpdateProps)
}

class GroupViewDefinition<T : View> {
    private var add: (T, View, Int) -> Unit = { _, _, _ -> }
    private var count: (T) -> Int = { 0 }
    private var at: (T, Int) -> View? = { _, _ -> null }
    private var remove: (T, View) -> Unit = { _, _ -> }
    private var removeAt: (T, Int) -> Unit = { _, _ -> }

    fun AddChildView(body: (T, View, Int) -> Unit) { add = body }
    fun GetChildCount(body: (T) -> Int) { count = body }
    fun GetChildViewAt(body: (T, Int) -> View?) { at = body }
    fun RemoveChildView(body: (T, View) -> Unit) { remove = body }
    fun RemoveChildViewAt(body: (T, Int) -> Unit) { removeAt = body }

    fun addChild(parent: T, child: View, index: Int) = add(parent, child, index)
    fun removeChild(parent: T, child: View) = remove(parent, child)
    fun childCount(parent: T): Int = count(parent)
    fun childAt(parent: T, index: Int): View? = at(parent, index)
    fun removeChildAt(parent: T, index: Int) = removeAt(parent, index)
}
