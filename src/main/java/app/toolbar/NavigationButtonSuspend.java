/*
 * Transform for the combine in ToolbarViewModelBinder that joins the mapped navigation action with
 * the back-button flag. It returns only the flag, so the combined flow emits whenever either
 * source changes but carries just the Boolean. Each invoke makes a fresh instance, stores the flag
 * and runs invokeSuspend at once.
 */
package app.toolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$11", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class NavigationButtonSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean enabled;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The first argument is ignored; a null flag throws when unboxed.
        boolean bl = (Boolean)object2;
        Continuation continuation = (Continuation)object3;
        NavigationButtonSuspend navigationButtonSuspend = new NavigationButtonSuspend(3, continuation);
        navigationButtonSuspend.enabled = bl;
        return navigationButtonSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        return this.enabled;
    }

    public NavigationButtonSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
