/*
 * Abstract host contract: subclasses supply view lookup by id and a window-animation flag, while
 * fragment creation defaults to Fragment.instantiate.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHostBase {
    public abstract View findViewById(int i);

    public abstract boolean onHasWindowAnimations();

    public Fragment instantiate(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }
}
