/*
 * Rebuilds the navigation menu items when a new footer arrives. The view model's current theme,
 * search form and sections go to buildMenuItems together with the footer, and the resulting list
 * goes to liveData.setValue. MenuListUpdater does the same job when the theme changes.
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

public final class ContentListUpdater implements Function1 {
    public final MediatorLiveData liveData;
    public final NavigationMenuViewModel viewModel;

    public ContentListUpdater(MediatorLiveData liveData, NavigationMenuViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuFooter footer = (MenuFooter) obj;
        NavigationMenuViewModel viewModel = this.viewModel;
        // Only the footer comes from the argument, and the other three inputs are read from the
        // view model at call time.
        List<ViewModel> items = viewModel.buildNavigationItems((NavigationMenuTheme) viewModel.theme.getValue(),
                (MenuSearchInput) viewModel.searchForm.getValue(), (List) viewModel.sections.getValue(), footer);
        liveData.setValue(items);
        return Unit.INSTANCE;
    }
}
