/*
 * Rebuilds the registrar's component list in order. Each component with a non-null name gets its
 * factory swapped for a TracingComponent, and all others are kept as they are.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Replaces the factory of every named component with one that traces its creation.
 */
public final class TracingComponentWrapper {
    public final List<Component<?>> traceComponents(ComponentRegistrar r) {
        List<Component<?>> componentList = new ArrayList<Component<?>>();
        Iterator<Component<?>> it = r.getComponents().iterator();
        while (it.hasNext()) {

            Component<Object> component = (Component<Object>) it.next();
            if (component.getName() != null) {
                TracingComponent traceWrapper = new TracingComponent(component.getName(), component);
                // The wrapper keeps the original component, so its delegate factory is the old
                // factory and not the wrapper itself, which avoids recursion.
                component = component.withFactory(traceWrapper);
            }
            componentList.add(component);
        }
        return componentList;
    }
}
