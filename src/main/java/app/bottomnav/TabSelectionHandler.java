package app.bottomnav;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.snackbar.MenuItemModel;

public final class TabSelectionHandler extends a4.j_2 implements Function1 {
    @Override
    public final Object invoke(Object o) {
        MenuItemModel item = (MenuItemModel) o;
        Intrinsics.checkNotNullParameter(item, "p0");
        BottomNavStateModel model = (BottomNavStateModel) this.d;
        model.getClass();
        int tabIndex = item.index;
        model.resetTab.k(new ResetTab(tabIndex));
        return kotlin.Unit.INSTANCE;
    }

    public TabSelectionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
