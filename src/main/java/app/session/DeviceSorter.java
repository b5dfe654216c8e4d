/*
 * Keeps only the Organization entries whose getActivity() is non-null and returns them in a new
 * list ordered by compareDevices. The input list is left as it is, and an empty or fully filtered
 * input gives an empty list.
 */
package app.session;

import Oh.Intrinsics;

import auth.token.SessionChecks;
import auth.token.Organization;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DeviceSorter {
    public static final List filterAndSort(List list) {
        Intrinsics.h(list, "<this>");
        Collection collection = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object organization = iterator.next();
            // Each element is cast to Organization, so an element of any other type throws
            // ClassCastException before sorting starts.
            if (((Organization) organization).getActivity() != null) {
                collection.add(organization);
            }
        }
        return CollectionsKt.sortedWith((Iterable) collection, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return DeviceSorter.compareDevices((Organization) first, (Organization) second);
            }
        });
    }

    // Current device first, then the most recently active ones.
    private static final int compareDevices(Organization a, Organization b) {
        // A pair where both or neither are current passes both checks and falls through to the
        // last-active comparison.
        Intrinsics.e(a);
        if (SessionChecks.isCurrent(a)) {
            Intrinsics.e(b);
            if (!SessionChecks.isCurrent(b)) {
                return -1;
            }
        }
        if (!SessionChecks.isCurrent(a)) {
            Intrinsics.e(b);
            if (SessionChecks.isCurrent(b)) {
                return 1;
            }
        }
        return Intrinsics.k(b.getLastActiveAt(), a.getLastActiveAt());
    }
}
