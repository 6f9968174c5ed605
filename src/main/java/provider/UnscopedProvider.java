/*
 * Never caches: each get calls create again with the given scope.
 */
package provider;

import factory.Factory;
import org.koin.core.scope.Scope;

public final class UnscopedProvider<T> extends Provider<T> {
    @Override
    public final T get(Scope scope) {
        return create(scope);
    }

    public UnscopedProvider(Factory<T> valueFactory) {
        super(valueFactory);
    }
}
