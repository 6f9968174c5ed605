/*
 * Keeps the splash root's bottom padding equal to the bottom system inset, updating it each time a
 * new Insets value is emitted. Left, top and right padding are read back and kept as they are.
 * invoke builds a fresh instance through create that holds the insets, and then runs invokeSuspend
 * on that instance.
 */
package content.viewmodel;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.SplashBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.Insets;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.SplashViewModelBinder$bind$1", f = "SplashViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class SplashPaddingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Insets for this run, set only by create; a null value fails when its bottom field is read.
    public Object value;
    public final SplashBinding binding;

    public SplashPaddingAction(SplashBinding binding, Continuation<? super SplashPaddingAction> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SplashPaddingAction copy = new SplashPaddingAction(binding, (Continuation) completion);
        copy.value = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-Insets argument fails here with a ClassCastException.
        return ((SplashPaddingAction) (Object) create((Insets) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Insets insets = (Insets) this.value;
        View root = this.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        int bottom = insets.bottom;
        // The bottom padding is replaced, not added to, so repeated emissions do not pile up; for
        // example, insets of 48 and then 0 give a padding of 48 and then 0.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), bottom);
        return Unit.INSTANCE;
    }
}
