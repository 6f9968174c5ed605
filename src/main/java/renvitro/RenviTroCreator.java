/*
 * Static factory for RenviTro that needs appUrl and baseUrl set before create runs; the three
 * suppliers are handed on, not called here.
 */
package renvitro;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RenviTroCreator {
    public static final RenviTroCreator INSTANCE = new RenviTroCreator();
    public static Function0<String> appUrl;
    public static Function0<String> baseUrl;
    public static Function0<String> applicationId;

    /**
     * An unset appUrl or baseUrl throws the checked Exception undeclared; once both are set, a
     * null url returns null before applicationId is checked, and a null applicationId throws
     * UninitializedPropertyAccessException.
     */
    public static RenviTro create(String url) {
        if (appUrl != null && baseUrl != null) {
            if (url == null) {
                return null;
            }
            if (applicationId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                throw null;
            }
            return new RenviTro(url, appUrl, baseUrl, applicationId);
        }
        throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
