/*
 * Container definition that ignores its scope and parameters and returns a new
 * viewbinding.ViewBinderMap on each invocation; this is a different type from
 * app.binding.ViewModelBinderMap.
 */
package app.dependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.ViewModelBinderMap;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class SecondRepositoryDefinition extends Lambda implements Function2 {
    public SecondRepositoryDefinition(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object single, Object it) {
        Scope scope = (Scope) single;
        ParametersHolder parameters = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Fully qualified, so this type needs no import next to the app.binding one.
        return new viewbinding.ViewBinderMap();
    }
}
