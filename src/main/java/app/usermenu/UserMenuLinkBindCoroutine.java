/*
 * Runs a menu link's click callback as a coroutine body. UserMenuLinkBinder hands a seed instance
 * to ViewBindingHelper.launchOnLifecycle, and each start goes through create, which builds a fresh
 * instance bound to the same UserMenuLinkViewModel.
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
        c = "welbemex.kurogo.toolbar.usermenu.UserMenuSectionLinkViewModelBinder$bind$2",
        f = "UserMenuSectionLinkViewModelBinder.kt",
        l = {})
public final class UserMenuLinkBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserMenuLinkViewModel $viewModel;

    public UserMenuLinkBindCoroutine(UserMenuLinkViewModel userMenuLinkViewModel,
            Continuation<? super UserMenuLinkBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = userMenuLinkViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserMenuLinkBindCoroutine(this.$viewModel,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so only Unit or null may be passed. The body then
        // runs at once on the new instance.
        return ((UserMenuLinkBindCoroutine) (Object) create((Unit) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before onClick runs. There is no suspension point, so the
        // call completes in a single step.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.onClick.invoke();
        return Unit.INSTANCE;
    }
}
