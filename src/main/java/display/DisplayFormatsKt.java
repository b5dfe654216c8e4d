/*
 * Turns Membership and Organization data into display text and resource ids. The status label and
 * icon depend on the s_2.c check of isActive() against Boolean.TRUE. Names and addresses are built
 * by passing field arrays to the private join with a space or comma separator, and
 * formatLabelWithAddress puts formatAddressParts inside parentheses. Timestamps, including an
 * organization's, go through formatRelativeTime.
 */
package display;

import Oh.s_2;

import auth.token.Membership;
import auth.token.Organization;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import res.Icons;
import res.Labels;

import zh.n_2;
import zh.v_2;

public abstract class DisplayFormatsKt {

    public static final int statusLabelRes(Membership membership) {
        s_2.h(membership, "<this>");
        return s_2.c(membership.isActive(), Boolean.TRUE) ? Labels.active : Labels.inactive;
    }

    public static final int statusIconRes(Membership membership) {
        s_2.h(membership, "<this>");
        return s_2.c(membership.isActive(), Boolean.TRUE) ? Icons.active : Icons.inactive;
    }

    /**
     * Buckets by elapsed milliseconds, not by calendar days, because TimeUnit.toDays truncates. A
     * timestamp 23 hours ago gives 0 and prints "Today, " plus h:mm a, even if it fell on the
     * previous date. 30 hours gives 1 and "Yesterday, ", and 50 hours gives 2 and the full "MMM d,
     * yyyy, h:mm a" form. A timestamp up to a day in the future also gives 0, so it reads as
     * today.
     */
    public static final String formatRelativeTime(long timestamp) {
        long elapsed = System.currentTimeMillis() - timestamp;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // New formatters on each call keep SimpleDateFormat, which is not thread-safe, from being
        // shared between threads. Both follow the default locale.
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a",  Locale.getDefault());
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM d, yyyy, h:mm a", Locale.getDefault());
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if (timeUnit.toDays(elapsed) == 0) {
            return "Today, " + timeFormat.format(calendar.getTime());
        }
        if (timeUnit.toDays(elapsed) == 1) {
            return "Yesterday, " + timeFormat.format(calendar.getTime());
        }
        String formatted = dateTimeFormat.format(calendar.getTime());
        s_2.g(formatted, "format(...)");
        return formatted;
    }

    public static final String formatFullName(Membership membership) {
        s_2.h(membership, "<this>");
        return join(new String[]{membership.getFirstName(), membership.getLastName()}, " ");
    }

    public static final String formatLabelWithAddress(Membership membership) {
        s_2.h(membership, "<this>");
        return join(new String[]{membership.getLabel(), "(" + formatAddressParts(membership) + ")"}, " ");
    }

    public static final String formatTimestamp(Organization organization) {
        s_2.h(organization, "<this>");
        return formatRelativeTime(organization.getTimestamp());
    }

    public static final String formatAddressParts(Membership membership) {
        s_2.h(membership, "<this>");
        return join(new String[]{membership.getCity(), membership.getRegion()}, ", ");
    }

    private static final String join(String[] parts, String separator) {
        return v_2.C0(n_2.X(parts), separator, null, null, 0, null, null, 62, null);
    }
}
