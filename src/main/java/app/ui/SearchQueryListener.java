/*
 * Turns a submitted search string into an app link. The query goes in as a parameter on the view
 * model's action URL, and the result is passed to the view model's listener.
 */
package app.ui;

import api.sequencer.MenuSearchInput;

import android.net.Uri;

import androidx.appcompat.widget.SearchView;

import content.viewmodel.SearchViewModel;

import kotlin.text.StringsKt;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchViewModel searchViewModel;

    public SearchQueryListener(SearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        RenviTro link;
        SearchViewModel searchViewModel = this.searchViewModel;
        String query = str;
        // A blank string counts as no query, so nothing is sent.
        if (str != null && StringsKt.isBlank(str)) {
            query = null;
        }
        if (query != null) {
            MenuSearchInput menuSearchInput = searchViewModel.searchInput;
            // Appends name=query to the action URL and keeps any parameters it already has. If
            // RenviTroCreator returns null, the listener is not called.
            String url = Uri.parse(menuSearchInput.actionUrl).buildUpon().appendQueryParameter(menuSearchInput.name, query).toString();
            link = RenviTroCreator.create(url);
            if (link != null) {
                searchViewModel.listener.invoke(link);
            }
        }
        return true;
    }
}
