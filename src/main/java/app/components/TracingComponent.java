/*
 * Stands in as a component's factory. Each call to create opens an android.os.Trace section named
 * after name and delegates to the wrapped component's factory. The section is closed in finally, so it ends
 * even when the factory throws.
 */
package app.components;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Wraps a component's factory in a trace section named after the component. */
public final class TracingComponent implements ComponentFactory {
    public final String name;
    public final Component<?> component;

    public TracingComponent(String name, Component<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String name = this.name;
        Component<?> component = this.component;
        try {
            Trace.beginSection(name);
            return component.getFactory().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
