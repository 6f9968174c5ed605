/*
 * Sets the toolbar title from each value of the view model's display-title flow. invoke makes a
 * fresh copy holding the string through create and runs invokeSuspend at once, which has no
 * suspension point and returns Unit.
 */
package app.toolbar;

import app.databinding.ToolbarBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$3", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class ToolbarTitleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Title for this run; the cast in invokeSuspend lets a null value through to setTitle.
    public Object title;
    public final ToolbarBinding binding;

    public ToolbarTitleSuspend(ToolbarBinding toolbarBinding, Continuation<? super ToolbarTitleSuspend> object) {
        super(2, (Continuation)object);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        ToolbarTitleSuspend titleSuspend = new ToolbarTitleSuspend(this.binding, (Continuation)continuation);
        titleSuspend.title = object;
        return (Continuation<Unit>)(Continuation)titleSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ToolbarTitleSuspend)(Object)this.create((String)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        String title = (String)this.title;
        this.binding.toolbar.setTitle(title);
        return Unit.INSTANCE;
    }
}
