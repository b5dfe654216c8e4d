/*
 * Checks that TraceComponentRegistrar wraps a named Firebase component's factory so that the
 * factory runs inside a trace section named after the component. Robolectric's ShadowTrace is used
 * to read the sections that are open. The unnamed component must come back unchanged and in its
 * place.
 */
package app.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceComponentRegistrarTest {

    @Test
    public void aNamedComponentIsCreatedInsideATraceSectionOfItsName() {
        List<String> sectionsSeen = new ArrayList<>();
        Component<String> named = Component.builder(String.class).name("fire-test")
                .factory(container -> {
                    // Records the sections open while the factory runs, which is the only time the
                    // component's section should exist.
                    sectionsSeen.addAll(ShadowTrace.getCurrentSections());
                    return "made";
                }).build();
        Component<Integer> unnamed = Component.builder(Integer.class).factory(container -> 1).build();
        ComponentRegistrar registrar = () -> List.of(named, unnamed);

        List<Component<?>> processed = new TraceComponentRegistrar().processRegistrar(registrar);

        // Calling the wrapped factory is what opens and closes the section; the factory ignores
        // its container, so null is enough.
        assertEquals("made", processed.get(0).getFactory().create(null));
        assertEquals(List.of("fire-test"), sectionsSeen);
        // No section may stay open after the factory returns.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The processed list keeps the order, and the unnamed component is returned as the same
        // object.
        assertEquals(unnamed, processed.get(1));
    }
}
