// Stands for androidx.compose.ui.res.StringResources_androidKt: get = stringResource.
package resources;

import androidx.compose.runtime.Composer;

public final class StringRes {
    private StringRes() {
    }

    /**
     * Passes id, composer and changed straight to stringResource, so it may only be called while
     * composing.
     */
    public static String get(int id, Composer composer, int changed) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, changed);
    }
}
