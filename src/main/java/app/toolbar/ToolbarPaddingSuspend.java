/*
 * Applies window insets as toolbar padding each time the insets flow from ToolbarViewModelBinder
 * emits. Each invoke makes a fresh copy holding the insets through create and runs invokeSuspend
 * at once. Left, top and right padding are replaced by the inset values while bottom padding is
 * kept, so repeated emissions overwrite rather than add up.
 */
package app.toolbar;

import android.view.View;

import androidx.core.graphics.Insets;

import app.databinding.ToolbarBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$1", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class ToolbarPaddingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ToolbarBinding binding;

    public ToolbarPaddingSuspend(ToolbarBinding toolbarBinding, Continuation<? super ToolbarPaddingSuspend> object) {
        super(2, (Continuation)object);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        ToolbarPaddingSuspend paddingSuspend = new ToolbarPaddingSuspend(this.binding, (Continuation)continuation);
        paddingSuspend.value = object;
        return (Continuation<Unit>)(Continuation)paddingSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ToolbarPaddingSuspend)(Object)this.create((Insets)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Insets insets = (Insets)this.value;
        View toolbar = this.binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        int top = insets.top;
        // Insets of left 0, top 63, right 24 give padding 0, 63, 24 plus the existing bottom;
        // padding set in layout on those three sides is lost.
        toolbar.setPadding(insets.left, top, insets.right, toolbar.getPaddingBottom());
        return Unit.INSTANCE;
    }
}
