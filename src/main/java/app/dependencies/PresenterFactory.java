package app.dependencies;

import java.util.Collection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import binder.ViewModelBinderMap;
import di.DefinitionScope;
import app.content.list.MultiTypeAdapter;
import params.DefinitionParameters;

public final class PresenterFactory implements Function2 {
    @Override
    public final Object invoke(Object factory, Object it) {
        DefinitionScope scope = (DefinitionScope) factory;
        DefinitionParameters parameters = (DefinitionParameters) it;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "<destruct>");
        CoroutineScope coroutineScope = (CoroutineScope) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
        Collection collection = (Collection) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Collection.class));
        return new MultiTypeAdapter(coroutineScope, (ViewModelBinderMap) scope.get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null), collection);
    }
}
