/*
 * Rebuilds the navigation menu items when a new footer arrives. The view model's current theme,
 * search form and sections go to buildMenuItems together with the footer, and the resulting list
 * goes to liveData.k. MenuListUpdater does the same job when the theme changes.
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

public final class ContentListUpdater implements Handler2 {
    public final V_2 liveData;
    public final NavigationMenuViewModel viewModel;

    public ContentListUpdater(V_2 liveData, NavigationMenuViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuFooter footer = (MenuFooter) obj;
        NavigationMenuViewModel viewModel = this.viewModel;
        // Only the footer comes from the argument, and the other three inputs are read from the
        // view model at call time.
        List<u0_2> items = viewModel.buildMenuItems((NavigationMenuTheme) viewModel.theme.d(),
                (SiteSearchForm) viewModel.searchForm.d(), (List) viewModel.sections.d(), footer);
        liveData.k(items);
        return Unit.INSTANCE;
    }
}
