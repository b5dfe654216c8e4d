/*
 * Pairs each session status with its drawable id from resources.R; Labels holds the matching
 * string ids.
 */
package res;

import resources.R;

/** Drawable resources for the session status icons. */
public final class Icons {
    public static final int active = R.drawable.ic_status_active;
    public static final int inactive = R.drawable.ic_status_inactive;

    private Icons() {
    }
}
