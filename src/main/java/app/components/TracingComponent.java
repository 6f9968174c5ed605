/*
 * Stands in as a component's factory. Each call to a opens an android.os.Trace section named after
 * name and delegates to the wrapped component's f. The section is closed in finally, so it ends
 * even when the factory throws.
 */
package app.components;

import android.os.Trace;

import n3.e_2;
import n3.w_2;

/** Wraps a component's factory in a trace section named after the component. */
public final class TracingComponent implements e_2 {
    public final String name;
    public final n3.b_2<?> component;

    public TracingComponent(String name, n3.b_2<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object a(w_2 componentContainer) {
        String name = this.name;
        n3.b_2<?> component = this.component;
        try {
            Trace.beginSection(name);
            return component.f.a(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
