package dependencies;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Hands the login code the token encryptor of the dependency graph; the graph's factory is run once, on the
 * first get().
 */
public final class EncryptorGetter {
    public final Lazy lazy;

    public EncryptorGetter(Function0 factory) {
        this.lazy = LazyKt.lazy(factory);
    }

    public final Object get() {
        return this.lazy.getValue();
    }
}
