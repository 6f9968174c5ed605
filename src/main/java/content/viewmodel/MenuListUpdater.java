/*
 * Rebuilds the menu items when the theme changes. The new theme and the view model's current
 * search form, sections and footer go through buildMenuItems, and the list goes to liveData.
 * ContentListUpdater does the same job for footer changes.
 */
package content.viewmodel;

import java.util.List;

import androidx.lifecycle.V_2;
import androidx.lifecycle.u0_2;
import app.kotlin.Unit;
import app.functions.Handler2;
import api.sequencer.MenuFooter;
import app.model.SiteSearchForm;
import app.theme.NavigationMenuTheme;

public final class MenuListUpdater implements Handler2 {
    public final V_2 liveData;
    public final NavigationMenuViewModel viewModel;

    public MenuListUpdater(V_2 liveData, NavigationMenuViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationMenuTheme theme = (NavigationMenuTheme) obj;
        NavigationMenuViewModel viewModel = this.viewModel;
        // The theme is the only input taken from the argument, and the other three are read from
        // the view model at call time.
        List<u0_2> items = viewModel.buildMenuItems(theme, (SiteSearchForm) viewModel.searchForm.d(),
                (List) viewModel.sections.d(), (MenuFooter) viewModel.footer.d());
        liveData.k(items);
        return Unit.INSTANCE;
    }
}
