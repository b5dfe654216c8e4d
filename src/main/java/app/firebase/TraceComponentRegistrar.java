package app.firebase;

import Yc.i_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TraceComponentRegistrar implements i_2 {
   @Override
   public List a(ComponentRegistrar registrar) {
      ArrayList components = new ArrayList();
      Iterator iterator = registrar.getComponents().iterator();

      while(iterator.hasNext()) {
         Yc.c_2 component = (Yc.c_2)iterator.next();
         // Components without a name are added unchanged.
         String name = component.i();
         if (name != null) {
            // A separate local is needed because the lambda must capture a variable that is not
            // reassigned, and it must wrap the original factory.
            Yc.c_2 original = component;
            // Named components are created inside a trace section carrying their name
            component = original.r(container -> {
               try {
                  TraceStack.push(name);
                  return original.h().a(container);
               } finally {
                  TraceStack.pop();
               }
            });
         }

         components.add(component);
      }

      return components;
   }
}
