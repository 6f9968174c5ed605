package app.dependencies;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import di.DefinitionScope;
import errors.MissingAndroidContextException;
import params.DefinitionParameters;
import strings.StringProvider;

public final class ResourcesFactory implements Function2 {
    @Override
    public final Object invoke(Object single, Object it) {
        try {
            DefinitionScope scope = (DefinitionScope) single;
            DefinitionParameters parameters = (DefinitionParameters) it;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parameters, "it");
            Context context;
            try {
                context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null);
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            return new StringProvider(resources);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through invoke(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
