/*
 * Answers whether the device can authenticate with a biometric by asking a lazily created
 * BiometricManager, built for the application context, about two authenticator combinations.
 */
package biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricSupport {
    public final Context context;
    /**
     * Yields the BiometricManager through ServiceFactory kind 0 on first use.
     */
    public final Lazy managerLazy;

    public BiometricSupport(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        this.managerLazy = LazyKt.lazy(new ServiceFactory(this, 0));
    }

    public final boolean canAuthenticate() {
        Integer[] numArr = new Integer[2];
        Lazy lazy = this.managerLazy;
        numArr[0] = ((BiometricManager) lazy.getValue()).canAuthenticate(255);
        numArr[1] = ((BiometricManager) lazy.getValue()).canAuthenticate(15);
        // True when either query returns 0; for example, results 12 and 0 give the set {12, 0},
        // which contains 0.
        return SetsKt.setOf(numArr).contains(0);
    }
}
