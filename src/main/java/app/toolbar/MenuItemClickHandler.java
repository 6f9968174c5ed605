/*
 * Turns a menu click into a call to the view model's click handler; the MenuItem must be non-null
 * but is otherwise ignored, and the result is always true.
 */
package app.toolbar;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickHandler implements Function1 {
    public final MenuItemViewModel viewModel;

    public MenuItemClickHandler(MenuItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((MenuItem)object, "it");
        this.viewModel.clickHandler.onClick();
        return (boolean)Boolean.TRUE;
    }
}
