/*
 * Checks that ListAnyKt.anyMatch returns true at the first match and calls the predicate no
 * further. It checks this for an ArrayList and a LinkedList, and checks that it returns false when
 * nothing matches.
 */
package collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class ListAnyKtTest {

    @Test
    public void anyMatchStopsAtTheFirstMatchForArrayAndLinkedLists() {
        for (List<Integer> list : List.<List<Integer>>of(new ArrayList<>(List.of(1, 2, 3)), new LinkedList<>(List.of(1, 2, 3)))) {
            List<Integer> seen = new ArrayList<>();
            // seen records each element given to the predicate. [1, 2] proves that 3 is never
            // visited.
            assertTrue(ListAnyKt.anyMatch(list, x -> { seen.add((Integer) x); return (Integer) x == 2; }));
            assertEquals(List.of(1, 2), seen);
            assertFalse(ListAnyKt.anyMatch(list, x -> false));
        }
    }
}
