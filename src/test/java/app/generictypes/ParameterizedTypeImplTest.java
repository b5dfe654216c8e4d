/*
 * Compares ParameterizedTypeImpl.create with Moshi's Types factories, which build reflective
 * ParameterizedType values. It checks equality, hash codes, toString and the rejection of bad
 * owners and arguments.
 */
package app.generictypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ParameterizedTypeImplTest {

    @Test
    public void aCreatedTypeEqualsTheSameReflectiveTypeAndNamesItsArguments() {
        ParameterizedTypeImpl type = ParameterizedTypeImpl.Companion.create(null, List.class, String.class);

        // Equality and hashCode must match Moshi's type for the two to be interchangeable in
        // hash-based lookups.
        assertEquals(Types.newParameterizedType(List.class, String.class), type);
        assertEquals(Types.newParameterizedType(List.class, String.class).hashCode(), type.hashCode());
        assertEquals("java.util.List<java.lang.String>", type.toString());
    }

    @Test
    public void aNestedRawTypeNeedsItsEnclosingClassAsOwnerAndArgumentsMayNotBePrimitive() {
        // Map.Entry is nested in Map, so both a null owner and an unrelated owner such as String
        // are rejected.
        assertThrows(IllegalArgumentException.class,
                () -> ParameterizedTypeImpl.Companion.create(null, Map.Entry.class, String.class, String.class));
        assertThrows(IllegalArgumentException.class,
                () -> ParameterizedTypeImpl.Companion.create(String.class, Map.Entry.class, String.class, String.class));
        // A primitive argument such as int is rejected.
        assertThrows(IllegalArgumentException.class,
                () -> ParameterizedTypeImpl.Companion.create(null, List.class, int.class));
        // With Map as owner, the entry type equals Moshi's owner-aware type.
        Type entry = ParameterizedTypeImpl.Companion.create(Map.class, Map.Entry.class, String.class, Integer.class);
        assertEquals(Types.newParameterizedTypeWithOwner(Map.class, Map.Entry.class, String.class, Integer.class), entry);
    }
}
