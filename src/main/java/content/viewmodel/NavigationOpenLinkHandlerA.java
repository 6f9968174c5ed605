/*
 * Function reference to a NavigationMenuViewModel's openLink that does its work inline: it sets
 * sectionLoadingLive to false and then hands the RenviTro link to the view model's navigator. The
 * receiver must be a NavigationMenuViewModel, and because of setValue the call must happen on the
 * main thread.
 */
package content.viewmodel;

import renvitro.RenviTro;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NavigationOpenLinkHandlerA extends FunctionReferenceImpl implements Function1 {
    public NavigationOpenLinkHandlerA(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        RenviTro url = (RenviTro) p0;
        NavigationMenuViewModel viewModel = (NavigationMenuViewModel) this.receiver;
        viewModel.sectionLoadingLive.setValue(false);
        viewModel.navigator.invoke(url);
        return Unit.INSTANCE;
    }
}
