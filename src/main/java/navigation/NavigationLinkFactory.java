package navigation;

import content.viewmodel.NavigationMenuLinkBinder;

import kotlin.jvm.functions.Function0;

/** Creates the binders of the navigation menu, selected by {@link #kind}; kind 2 binds a menu link. */
public final class NavigationLinkFactory implements Function0 {
    public final int kind;

    public NavigationLinkFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return new NavigationMenuLinkBinder();
        }
    }
}
