/*
 * Bound function reference that turns a chosen menu item into a tab-reset request on the
 * BottomNavStateModel it was created with.
 */
package app.bottomnav;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.menu.MenuItemModel;

public final class TabSelectionHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        MenuItemModel item = (MenuItemModel) o;
        Intrinsics.checkNotNullParameter(item, "p0");
        BottomNavStateModel model = (BottomNavStateModel) this.receiver;
        model.getClass();
        int tabIndex = item.id;
        // The item's id is used directly as the tab index; LiveData.setValue must run on the main
        // thread and notifies observers even when the new ResetTab equals the old one.
        model.resetTab.setValue(new ResetTab(tabIndex));
        return kotlin.Unit.INSTANCE;
    }

    public TabSelectionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
