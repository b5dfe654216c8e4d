// Stands for androidx.compose.ui.res.StringResources_androidKt under its other minified name: a = stringResource, b = stringResource with format arguments.
package z2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Static forwarders to Compose's stringResource. a reads the plain string for an id and b formats
 * it with the given arguments. Both run during composition with the caller's composer and changed
 * flags.
 */
public final class f_2 {
    private f_2() {
    }

    public static String a(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    public static String b(int id, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, changed);
    }
}
