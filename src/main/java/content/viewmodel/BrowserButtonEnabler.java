/*
 * Applies each Boolean it receives as the enabled state of one ImageButton, as a coroutine block
 * that the binder hands to collectLatestIn. create builds a fresh copy for each value and stores
 * the value in L$0, invoke runs that copy at once, and invokeSuspend reads L$0 back and sets the
 * button.
 */
package content.viewmodel;

import android.widget.ImageButton;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserButtonEnabler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ImageButton $button;

    public BrowserButtonEnabler(ImageButton imageButton, Continuation<? super BrowserButtonEnabler> continuation) {
        super(2, (Continuation) continuation);
        this.$button = imageButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BrowserButtonEnabler enabler = new BrowserButtonEnabler(this.$button, (Continuation) continuation);
        // The value is stored here because invokeSuspend gets only the resume result, not the
        // original argument.
        enabler.L$0 = obj;
        return (Continuation<Unit>) (Continuation) enabler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BrowserButtonEnabler) (Object) create((Boolean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure. The block never suspends, so it runs
        // straight through.
        ResultKt.throwOnFailure(obj);
        this.$button.setEnabled(((Boolean) this.L$0).booleanValue());
        return Unit.INSTANCE;
    }
}
