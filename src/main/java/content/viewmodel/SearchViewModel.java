/*
 * Holds the search input, theme and query listener for the menu's search row, and works out the
 * hint text shown by the search view.
 */
package content.viewmodel;

import androidx.lifecycle.ViewModel;

import api.sequencer.MenuSearchInput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {
    public final Function1 listener;
    public final String query;
    public final MenuSearchInput searchInput;
    public final app.theme.NavigationMenuTheme theme;

    public SearchViewModel(MenuSearchInput menuSearchInput, app.theme.NavigationMenuTheme navigationMenuTheme, Function1 searchListener) {
        Intrinsics.checkNotNullParameter(menuSearchInput, "searchInput");
        Intrinsics.checkNotNullParameter(navigationMenuTheme, "theme");
        this.searchInput = menuSearchInput;
        this.theme = navigationMenuTheme;
        this.listener = searchListener;
        String str = menuSearchInput.placeholder;
        // A missing placeholder becomes an empty string, so query is never null. ViewBinder sets
        // this value as the search view's query hint.
        this.query = str == null ? "" : str;
    }
}
