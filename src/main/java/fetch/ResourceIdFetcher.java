/*
 * Turns an Android resource ID into an android.resource URI result, but only when the ID names an
 * existing resource.
 */
package fetch;

import android.content.Context;
import android.content.res.Resources;

import j5.I_2;

import x5.n_2;

public final class ResourceIdFetcher implements Fetcher {
    /**
     * getResourceEntryName throws NotFoundException for an unknown ID, and that case is reported
     * as false.
     */
    private final boolean hasResource(int resId, Context context) {
        try {
            return context.getResources().getResourceEntryName(resId) != null;
        } catch (Resources.NotFoundException unused) {
            return false;
        }
    }

    @Override
    public Object fetch(Object obj, n_2 context) {
        // Any Number is accepted and truncated to int.
        int intValue = ((Number) obj).intValue();
        return fetchResourceId(intValue, context);
    }

    public FetchResult fetchResourceId(int resourceId, n_2 context) {
        if (hasResource(resourceId, context.c())) {
            return I_2.j("android.resource://" + context.c().getPackageName() + "/" + resourceId, null, 1, null);
        }
        return null;
    }
}
