/*
 * Shows or hides the toolbar's container each time the view model's visibility flow emits. Each
 * invoke unboxes the Boolean, builds a fresh copy holding it through create and runs invokeSuspend
 * at once, which has no suspension point.
 */
package app.toolbar;

import android.view.View;

import app.databinding.ToolbarBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$2", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class ToolbarVisibilitySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final ToolbarBinding binding;

    public ToolbarVisibilitySuspend(ToolbarBinding toolbarBinding, Continuation<? super ToolbarVisibilitySuspend> object) {
        super(2, (Continuation)object);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        ToolbarVisibilitySuspend visibilitySuspend = new ToolbarVisibilitySuspend(this.binding, (Continuation)continuation);
        visibilitySuspend.visible = (Boolean)object;
        return (Continuation<Unit>)(Continuation)visibilitySuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Boolean bl = (Boolean)object;
        // A null emission throws at this unboxing, before any copy is made.
        bl.booleanValue();
        return ((ToolbarVisibilitySuspend)(Object)this.create(bl, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        boolean bl = this.visible;
        View toolbarContainer = this.binding.toolbarContainer;
        Intrinsics.checkNotNullExpressionValue(toolbarContainer, "toolbarContainer");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden toolbar also gives up its layout
        // space; switching the container rather than the toolbar hides everything inside it.
        toolbarContainer.setVisibility(bl ? 0 : 8);
        return Unit.INSTANCE;
    }
}
