package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

/** Stand-in for an Expo view's event: calling it sends the payload to the host under the property's name. */
class EventDispatcher {
    operator fun getValue(view: ExpoView, property: KProperty<*>): ViewEventCallback =
        ViewEventCallback { payload -> view.appContext.eventListener(view, property.name, payload) }
}

fun interface ViewEventCallback {
    operator fun invoke(payload: Map<String, Any?>)
}
