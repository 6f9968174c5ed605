package app.dependencies;

import content.viewmodel.SplashViewBinder;

import app.flow.k0_2;

import app.usermenu.UserMenuHeadingBinder;

/**
 * Creates one of a few stand-alone dependencies, selected by {@link #id}.
 */
public final class SimpleFactory implements Z3.a_2 {
    public final int id;

    public SimpleFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object b() {
        switch (id) {
            case 0:
                return k0_2.a(Boolean.FALSE);
            case 1:
                return new SplashViewBinder();
            default:
                return new UserMenuHeadingBinder();
        }
    }
}
