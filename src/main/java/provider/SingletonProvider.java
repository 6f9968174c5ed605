/*
 * Keeps the first created value in instance and returns it on later get calls. get runs the
 * creation check under a lock on the provider, so concurrent first calls create only once. It
 * throws IllegalStateException if creation leaves instance null.
 */
package provider;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

public final class SingletonProvider<T> extends InstanceFactory<T> {
    public T instance;

    @Override
    public final T create(InstanceContext scope) {
        // Returns the stored value when present; otherwise it delegates to the base create without
        // storing, so only get fills instance.
        T unsafeInstance = this.instance;

        if (unsafeInstance == null) {
            return super.create(scope);
        }

        T instance = unsafeInstance;

        if (unsafeInstance == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }

        return instance;
    }

    @Override
    public final T get(final InstanceContext scope) {
        // Creates the single instance on first use
        final class InitTask extends Lambda implements Function0 {
            InitTask() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SingletonProvider<T> provider = SingletonProvider.this;
                if (provider.instance == null) {
                    provider.instance = provider.create(scope);
                }
                return Unit.INSTANCE;
            }
        }

        InitTask initTask = new InitTask();
        // Locking on this serializes the null check and the assignment inside InitTask across
        // threads.
        synchronized (this) {
            initTask.invoke();
        }

        T unsafeInstance = this.instance;

        if (unsafeInstance == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }

        return unsafeInstance;
    }

    public SingletonProvider() {
        super(null);
        throw new NullPointerException();
    }

    public SingletonProvider(BeanDefinition<T> valueFactory) {
        super(valueFactory);
    }

    @Override
    public final boolean isCreated(InstanceContext context) {
        return this.instance != null;
    }

    @Override
    public final void drop(Scope scope) {
        this.instance = null;
    }

    @Override
    public final void dropAll() {
        this.instance = null;
    }
}
