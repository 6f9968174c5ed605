/*
 * Function object that forwards a Continuation to its ActivityLifecycleMonitor receiver's
 * getActivity; ServerSettingsUrlSchemeHandler stores one as launchSettings.
 */
package app.urlscheme;

import app.activity.ActivityLifecycleMonitor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentRequestHandlerFunction extends FunctionReferenceImpl implements Function1 {
    public ContentRequestHandlerFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        Continuation continuation = (Continuation) p0;
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
    }
}
