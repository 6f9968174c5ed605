/*
 * Single-argument function whose behaviour is chosen by kind. Kind 0 starts a download for a
 * ContentRequest through a DownloadCoordinator, and any other value hands a NavigationTarget to a
 * NavigationMenuViewModel's navigator. The object acted on is the inherited d field, cast to suit
 * the kind.
 */
package velriren;

import app.content.ContentRequest;
import app.content.DownloadCoordinator;

import app.kotlin.Unit;

import content.viewmodel.NavigationMenuViewModel;

import renvitro.NavigationTarget;

public final class RenviTroRequestFunction extends a4.j_2 implements Z3.l_2 {
    /**
     * Fixed at construction. It must agree with the types of d and of the argument, or invoke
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
                a4.l_2.e(p0, "p0");
                return ((DownloadCoordinator) this.d).startDownload$app_productionRelease(p0);
            }
            default: {
                NavigationTarget p0 = (NavigationTarget) o;
                a4.l_2.e(p0, "p0");
                NavigationMenuViewModel navigationMenuViewModel = (NavigationMenuViewModel) this.d;
                // sectionLoadingLive is given false before the navigator runs.
                navigationMenuViewModel.sectionLoadingLive.k(false);
                navigationMenuViewModel.navigator.invoke(p0);
                // This branch always returns Unit, unlike kind 0, which returns whatever
                // startDownload returns.
                return Unit.INSTANCE;
            }
        }
    }
}
