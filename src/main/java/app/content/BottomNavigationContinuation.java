package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the suspended state of configureBottomNavigation on the initializer: label tracks the
 * suspension point and result receives the resumed value. On resume it sets the sign bit of label
 * and re-enters that method with this continuation.
 */
@DebugMetadata(c = "welbemex.kurogo.content.Modo4ContentInitializer", f = "Modo4ContentInitializer.kt", l = {364, 368}, m = "configureBottomNavigation")
public final class BottomNavigationContinuation extends ContinuationImpl {
    public final ContentActionHandler initializer;
    public int label;
    public Object result;

    public BottomNavigationContinuation(ContentActionHandler contentActionHandler, ContinuationImpl continuation) {
        super(continuation);
        this.initializer = contentActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.initializer.configureBottomNavigation(null, this);
    }
}
