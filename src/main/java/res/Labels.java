/*
 * String ids from resources.R for the same two states that Icons draws, active and inactive.
 */
package res;

import resources.R;

/** String resources for the session status labels. */
public final class Labels {
    public static final int active = R.string.session_status_active;
    public static final int inactive = R.string.session_status_inactive;

    private Labels() {
    }
}
