/*
 * Static helper that delegates to FragmentManager.findFragment to get the Fragment associated with
 * a given View.
 */
package app.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentLookup {
    public static final Fragment findFragment(View view) {
        return FragmentManager.findFragment(view);
    }
}
