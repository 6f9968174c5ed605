/*
 * Runs the close item's click callback as a coroutine body. Each start goes through create, which
 * builds a fresh instance bound to the same MenuActionViewModel; invokeSuspend then calls that
 * view model's onClick exactly once.
 */
package app.usermenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        m = "invokeSuspend",
        c = "welbemex.kurogo.toolbar.usermenu.CloseUserMenuViewModelBinder$bind$1",
        f = "CloseUserMenuViewModelBinder.kt",
        l = {})
public final class CloseUserMenuBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuActionViewModel $viewModel;

    public CloseUserMenuBindCoroutine(MenuActionViewModel menuActionViewModel,
            Continuation<? super CloseUserMenuBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = menuActionViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CloseUserMenuBindCoroutine(
                this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so it must be Unit or null. The result is whatever
        // invokeSuspend returns, here Unit.
        return ((CloseUserMenuBindCoroutine) (Object) create((Unit) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the callback runs. With no suspension point, the body
        // finishes in one step.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.onClick.invoke();
        return Unit.INSTANCE;
    }
}
