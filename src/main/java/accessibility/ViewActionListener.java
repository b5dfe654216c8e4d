/*
 * Callback that receives a View together with an ActionNode and returns a boolean. ActionNode is
 * an empty abstract base with seven empty abstract subclasses nested here. Being nested in an
 * interface, they are implicitly static and can be extended without an outer instance. None of
 * them declares fields or behavior, so a listener can tell them apart only by their runtime type.
 */
package accessibility;

import android.view.View;

public interface ViewActionListener {
    public abstract class ActionNode {
        public ActionNode() {}
    }

    public abstract class ActionBase extends ActionNode {
        public ActionBase() {
            super();
        }
    }

    public abstract class ActionRef extends ActionNode {
        public ActionRef() {
            super();
        }
    }

    public abstract class ActionToken extends ActionNode {
        public ActionToken() {
            super();
        }
    }

    public abstract class ActionSignal extends ActionNode {
        public ActionSignal() {
            super();
        }
    }

    public abstract class ActionMarker extends ActionNode {
        public ActionMarker() {
            super();
        }
    }

    public abstract class ActionPayload extends ActionNode {
        public ActionPayload() {
            super();
        }
    }

    public abstract class ActionHint extends ActionNode {
        public ActionHint() {
            super();
        }
    }

    boolean onAction(View view, ActionNode action);
}
