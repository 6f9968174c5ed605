package biometric;

import android.content.Context;

import kotlin.Lazy;

import intrinsics.Intrinsics;

import prompt.ServiceHolder;

import utils.CoroutineLauncher;

public final class BiometricSupport {
    public final Context context;
    public final Lazy managerLazy;

    public BiometricSupport(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        this.managerLazy = LazyFactory.create(new ServiceFactory(this, 0));
    }

    public final boolean canAuthenticate() {
        Integer[] numArr = new Integer[2];
        Lazy lazy = this.managerLazy;
        numArr[0] = ((ServiceHolder) lazy.getValue()).canAuthenticate(255);
        numArr[1] = ((ServiceHolder) lazy.getValue()).canAuthenticate(15);
        return CoroutineLauncher.setOf(numArr).contains(0);
    }
}
