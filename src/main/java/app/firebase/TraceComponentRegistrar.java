/*
 * Rebuilds a Firebase registrar's component list so that each named component's factory runs
 * inside a TraceStack push/pop pair labelled with that name. Unnamed components pass through
 * unchanged, and list order is kept.
 */
package app.firebase;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {
   @Override
   public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
      ArrayList components = new ArrayList();
      Iterator iterator = registrar.getComponents().iterator();

      while(iterator.hasNext()) {
         Component component = (Component)iterator.next();
         String name = component.getName();
         if (name != null) {
            // The unwrapped component is captured here because the loop variable is reassigned to
            // the wrapper.
            Component original = component;
            // Named components are created inside a trace section carrying their name
            component = original.withFactory(container -> {
               try {
                  TraceStack.push(name);
                  return original.getFactory().create(container);
               } finally {
                  // Popping in finally keeps the trace stack balanced even when the original
                  // factory throws.
                  TraceStack.pop();
               }
            });
         }

         components.add(component);
      }

      return components;
   }
}
