package app.startup;

import app.binding.ViewModelBinderMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

/**
 * Looks up the binder table (the Koin single {@link ViewModelBinderMap}) for a Koin component, in
 * the component's own scope when it has one and in the root scope otherwise.
 */
public final class LazyLocatorInit implements Function0 {
    public final KoinComponent component;
    public final int kind;

    public LazyLocatorInit(KoinComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        Scope scope = component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope();
        return scope.get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
    }
}
