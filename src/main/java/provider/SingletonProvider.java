/*
 * Keeps the first created value in instance and returns it on later get calls. get runs the
 * creation check under a lock on the provider, so concurrent first calls create only once. It
 * throws IllegalStateException if creation leaves instance null.
 */
package provider;

import factory.Factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class SingletonProvider<T> extends Provider<T> {
    public T instance;

    @Override
    public final T create(Scope scope) {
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
    public final T get(final Scope scope) {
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

    public SingletonProvider(Factory<T> valueFactory) {
        super(valueFactory);
    }
}
