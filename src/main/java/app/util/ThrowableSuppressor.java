/*
 * Attaches one throwable as suppressed to another through reflection. Throwable.addSuppressed is
 * looked up once, in a holder class that the JVM initializes on first use. When the method is not
 * found, nothing is done.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public class ThrowableSuppressor {

    public static final class SuppressedMethodHolder {
        // Throwable.addSuppressed(Throwable), or null when the runtime does not offer it
        public static final Method addSuppressedMethod;

        static {
            // getMethods lists public methods, inherited ones included; the scan keeps the first
            // addSuppressed taking exactly one Throwable.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int i = 0;
            Method found = null;
            while (i < length) {
                Method method = methods[i];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Any other arity maps to null, so overloads with a different signature never
                    // match.
                    if ((parameterTypes.length == 1 ? parameterTypes[0] : null) == Throwable.class) {
                        found = method;
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = found;
            for (Method method2 : methods) {
                if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }

    /**
     * Exceptions from the reflective call arrive as InvocationTargetException and are rethrown
     * unchecked without unwrapping; e.g. passing one object as both arguments makes addSuppressed
     * refuse it, surfacing that way.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // A null argument makes these checks throw, and that exception also passes through the
            // catch unchanged.
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
