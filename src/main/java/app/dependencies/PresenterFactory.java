/*
 * Container factory definition that builds a MultiTypeAdapter from call-site parameters plus a
 * ViewModelBinderMap taken from the scope.
 */
package app.dependencies;

import java.util.Collection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import app.binding.ViewModelBinderMap;
import org.koin.core.scope.Scope;
import app.content.list.MultiTypeAdapter;
import org.koin.core.parameter.ParametersHolder;

public final class PresenterFactory implements Function2 {
    @Override
    public final Object invoke(Object factory, Object it) {
        Scope scope = (Scope) factory;
        ParametersHolder parameters = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "<destruct>");
        // The parameters must hold a CoroutineScope at position 0 and a Collection at position 1,
        // in that order.
        CoroutineScope coroutineScope = (CoroutineScope) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
        Collection collection = (Collection) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Collection.class));
        // The binder map is looked up by type with no qualifier, so a ViewModelBinderMap
        // definition must be resolvable from this scope. A new adapter is made on each call.
        return new MultiTypeAdapter(coroutineScope, (ViewModelBinderMap) scope.get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null), collection);
    }
}
