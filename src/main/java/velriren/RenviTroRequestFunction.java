/*
 * Single-argument function whose behaviour is chosen by kind. Kind 0 starts a download for a
 * ContentRequest through a DownloadCoordinator, and any other value hands a NavigationTarget to a
 * NavigationMenuViewModel's navigator. The object acted on is the inherited receiver field, cast to suit
 * the kind.
 */
package velriren;

import app.content.ContentRequest;
import app.content.DownloadCoordinator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import content.viewmodel.NavigationMenuViewModel;

import renvitro.RenviTro;

public final class RenviTroRequestFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Fixed at construction. It must agree with the types of receiver and of the argument, or invoke
     * fails with ClassCastException.
     */
    public final int kind;

    public RenviTroRequestFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ContentRequest p0 = (ContentRequest) o;
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((DownloadCoordinator) this.receiver).startDownload(p0);
            }
            default: {
                RenviTro p0 = (RenviTro) o;
                Intrinsics.checkNotNullParameter(p0, "p0");
                NavigationMenuViewModel navigationMenuViewModel = (NavigationMenuViewModel) this.receiver;
                // sectionLoadingLive is given false before the navigator runs.
                navigationMenuViewModel.sectionLoadingLive.setValue(false);
                navigationMenuViewModel.navigator.invoke(p0);
                // This branch always returns Unit, unlike kind 0, which returns whatever
                // startDownload returns.
                return Unit.INSTANCE;
            }
        }
    }
}
