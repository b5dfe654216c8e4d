/*
 * Single-method callback that receives a FragmentManager together with a Fragment.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachListener {
    void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment);
}
