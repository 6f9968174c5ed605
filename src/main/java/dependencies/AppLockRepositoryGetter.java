package dependencies;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Hands the login code the app-lock repository of the dependency graph; the graph's factory is run once, on the
 * first get().
 */
public final class AppLockRepositoryGetter {
    public final Lazy lazy;

    public AppLockRepositoryGetter(Function0 factory) {
        this.lazy = LazyKt.lazy(factory);
    }

    public final Object get() {
        return this.lazy.getValue();
    }
}
