/*
 * Container single definition that builds a ContextResourceProvider from the Context registered in
 * the scope.
 */
package app.dependencies;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.ParametersHolder;
import resources.ContextResourceProvider;

public final class ResourcesFactory implements Function2 {
    @Override
    public final Object invoke(Object single, Object it) {
        try {
            Scope scope = (Scope) single;
            ParametersHolder parameters = (ParametersHolder) it;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parameters, "it");
            Context context;
            try {
                // Any failure to resolve the Context is replaced by
                // MissingAndroidContextException, whose message points to androidContext() in the
                // container setup.
                context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            Resources resources = context.getResources();
            // Throws if the context has no Resources, before the provider is made.
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            return new ContextResourceProvider(context);
        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged, checked ones included. sneakyThrow never
            // returns; its return type only lets this be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through invoke(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no check and the original throwable is thrown
        // as it is.
        throw (T) thrown;
    }
}
