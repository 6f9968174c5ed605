/*
 * Kotlin suspend lambda that takes each emitted Boolean and applies it as the enabled state of one
 * ImageButton. A collector calls invoke with every new value. invoke builds a fresh instance
 * through create, which stores the value, and then runs invokeSuspend on that instance. So the
 * held button is the only state shared between emissions, and one run's value never leaks into the
 * next.
 */
package content.viewmodel;

import android.widget.ImageButton;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BackButtonEnabledAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Value for this single run, set only on the copy made by create; the instance built by the
    // constructor leaves it null.
    public Object value;
    public final ImageButton button;

    public BackButtonEnabledAction(ImageButton button, Continuation<? super BackButtonEnabledAction> completion) {
        super(2, (Continuation) completion);
        this.button = button;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        BackButtonEnabledAction copy = new BackButtonEnabledAction(button, (Continuation) completion);
        copy.value = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-Boolean argument fails here with a ClassCastException before any view is touched.
        return ((BackButtonEnabledAction) (Object) create((Boolean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Boolean value = (Boolean) this.value;
        // A null Boolean throws here instead of being passed on to setEnabled, so the button keeps
        // its previous state.
        Intrinsics.checkNotNull(value);
        boolean enabled = value;
        button.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
