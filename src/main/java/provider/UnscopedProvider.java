/*
 * Never caches: each get calls create again with the given scope.
 */
package provider;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

public final class UnscopedProvider<T> extends InstanceFactory<T> {
    @Override
    public final T get(InstanceContext scope) {
        return create(scope);
    }

    public UnscopedProvider(BeanDefinition<T> valueFactory) {
        super(valueFactory);
    }

    @Override
    public final boolean isCreated(InstanceContext context) {
        return false;
    }

    @Override
    public final void drop(Scope scope) {
    }

    @Override
    public final void dropAll() {
    }
}
