package dependencies;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Hands the login code the global preferences of the dependency graph; the graph's factory is run once, on the
 * first get().
 */
public final class GlobalPreferencesGetter {
    public final Lazy lazy;

    public GlobalPreferencesGetter(Function0 factory) {
        this.lazy = LazyKt.lazy(factory);
    }

    public final Object get() {
        return this.lazy.getValue();
    }
}
