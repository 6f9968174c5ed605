package content.viewmodel;

import androidx.lifecycle.ViewModel;

import api.sequencer.MenuSearchInput;

public final class SearchViewModel extends ViewModel {
    public final MenuContent.SearchListener listener;
    public final String query;
    public final MenuSearchInput searchInput;
    public final app.theme.NavigationMenuTheme theme;

    public SearchViewModel(MenuSearchInput menuSearchInput, app.theme.NavigationMenuTheme navigationMenuTheme, MenuContent.SearchListener searchListener) {
        a4.l_2.e(menuSearchInput, "searchInput");
        a4.l_2.e(navigationMenuTheme, "theme");
        this.searchInput = menuSearchInput;
        this.theme = navigationMenuTheme;
        this.listener = searchListener;
        String str = menuSearchInput.placeholder;
        this.query = str == null ? "" : str;
    }
}
