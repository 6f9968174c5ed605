/*
 * Opens the footer's site link when the footer is clicked, as a coroutine block launched by
 * MenuFooterBinder. On each Unit event it parses the footer's siteUrl with RenviTroCreator and
 * passes the result to the view model's onItemClick callback. Nothing happens when the URL is
 * absent or when parsing returns null.
 */
package content.viewmodel;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.MenuFooterViewModelBinder$bind$1$1", f = "MenuFooterViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuFooterClickCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuFooterViewModel $viewModel;

    public MenuFooterClickCollector(MenuFooterViewModel menuFooterViewModel, Continuation<? super MenuFooterClickCollector> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = menuFooterViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MenuFooterClickCollector(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MenuFooterClickCollector) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$viewModel.menuFooter.siteUrl;
        if (str != null) {
            // Dereferencing INSTANCE makes a null singleton fail here, before the static create
            // call.
            RenviTroCreator.INSTANCE.getClass();
            RenviTro renviTro = RenviTroCreator.create(str);
            // A null result means siteUrl did not produce a RenviTro. The click is then ignored,
            // and null is never passed to onItemClick.
            if (renviTro != null) {
                this.$viewModel.onItemClick.invoke(renviTro);
            }
        }
        return Unit.INSTANCE;
    }
}
