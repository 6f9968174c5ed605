/*
 * Rebuilds the menu items when the theme changes. The new theme and the view model's current
 * search form, sections and footer go through buildMenuItems, and the list goes to liveData.
 * ContentListUpdater does the same job for footer changes.
 */
package content.viewmodel;

import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import api.sequencer.MenuFooter;
import api.sequencer.MenuSearchInput;
import app.theme.NavigationMenuTheme;

public final class MenuListUpdater implements Function1 {
    public final MediatorLiveData liveData;
    public final NavigationMenuViewModel viewModel;

    public MenuListUpdater(MediatorLiveData liveData, NavigationMenuViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationMenuTheme theme = (NavigationMenuTheme) obj;
        NavigationMenuViewModel viewModel = this.viewModel;
        // The theme is the only input taken from the argument, and the other three are read from
        // the view model at call time.
        List<ViewModel> items = viewModel.buildNavigationItems(theme, (MenuSearchInput) viewModel.searchForm.getValue(),
                (List) viewModel.sections.getValue(), (MenuFooter) viewModel.footer.getValue());
        liveData.setValue(items);
        return Unit.INSTANCE;
    }
}
