/*
 * Registers a native Android view with Expo under the name ClerkAuthView so JavaScript can render
 * it. JS props go to the view's setters, and every React child is routed into a single logo slot.
 * After each props update, setupView is called. Event names onAuthEvent and onHostBack are
 * declared for the view.
 */
package expo.modules.clerk

import android.view.View
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ClerkAuthModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("ClerkAuthView")

    View(ClerkAuthNativeView::class) {
      // Events from native to JS
      Events("onAuthEvent", "onHostBack")

      // Props
      Prop("mode") { view: ClerkAuthNativeView, mode: String? ->
        view.setMode(mode)
      }

      Prop("isDismissible") { view: ClerkAuthNativeView, dismissible: Boolean ->
        view.setDismissible(dismissible)
      }

      Prop("logoMaxHeight") { view: ClerkAuthNativeView, height: Float? ->
        view.setLogoMaxHeight(height)
      }

      Prop("hostBackButton") { view: ClerkAuthNativeView, enabled: Boolean ->
        view.setHostBackButton(enabled)
      }

      // Child views (the logo view)
      GroupView<ClerkAuthNativeView> {
        // The index is ignored, so each child added is passed to setLogoView.
        AddChildView { parent: ClerkAuthNativeView, child: View, _: Int ->
          parent.setLogoView(child)
        }

        // Reports at most one child, so index 0 is the only valid position.
        GetChildCount { parent: ClerkAuthNativeView ->
          if (parent.logoView != null) 1 else 0
        }

        GetChildViewAt { parent: ClerkAuthNativeView, index: Int ->
          if (index == 0) parent.logoView else null
        }

        RemoveChildView { parent: ClerkAuthNativeView, child: View ->
          parent.removeLogoView(child)
        }

        RemoveChildViewAt { parent: ClerkAuthNativeView, index: Int ->
          if (index == 0) {
            // Only index 0 maps to the logo; other indices are ignored.
            parent.logoView?.let { parent.removeLogoView(it) }
          }
        }
      }

      // Runs after the setters for a props update have been applied.
      OnViewDidUpdateProps { view: ClerkAuthNativeView ->
        view.setupView()
      }
    }
  }
}
