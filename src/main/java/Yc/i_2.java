// Stands for com.google.firebase.components.ComponentRegistrarProcessor.
package Yc;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

public interface i_2 extends ComponentRegistrarProcessor {
    List a(ComponentRegistrar registrar);

    @Override
    @SuppressWarnings("unchecked")
    default List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        return a(registrar);
    }
}
