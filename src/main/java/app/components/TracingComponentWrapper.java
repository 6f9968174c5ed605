/*
 * Rebuilds the registrar's component list in order. Each component with a non-null a gets its
 * factory swapped for a TracingComponent, and all others are kept as they are.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Replaces the factory of every named component with one that traces its creation.
 */
public final class TracingComponentWrapper {
    public final List<n3.b_2<?>> traceComponents(ComponentRegistrar r) {
        List<n3.b_2<?>> componentList = new ArrayList<n3.b_2<?>>();
        Iterator<n3.b_2<?>> it = r.getComponents().iterator();
        while (it.hasNext()) {

            n3.b_2<Object> component = (n3.b_2<Object>) it.next();
            if (component.a != null) {
                TracingComponent traceWrapper = new TracingComponent(component.a, component);
                // The wrapper keeps the original component, so its delegate f is the old factory
                // and not the wrapper itself, which avoids recursion.
                component = new n3.b_2<>(component.a, component.b, component.c, component.d, component.e, traceWrapper, component.g);
            }
            componentList.add(component);
        }
        return componentList;
    }
}
