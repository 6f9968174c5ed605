/*
 * Turns a submitted search string into an app link. The query goes in as a parameter on the view
 * model's action URL, and the result is passed to the view model's listener.
 */
package app.ui;

import Y1.n_2;

import api.sequencer.MenuSearchInput;

import android.net.Uri;

import androidx.appcompat.widget.SearchView;

import appurl.AppUrl;
import appurl.AppUrlCreator;

import content.viewmodel.SearchViewModel;

import kotlin.text.StringsKt;

public final class SearchQueryListener implements SearchView.m_2 {
    public final n_2 host;

    public SearchQueryListener(n_2 host) {
        this.host = host;
    }

    @Override
    public void a(String str) {
        AppUrl link;
        SearchViewModel searchViewModel = (SearchViewModel) this.host.a;
        String query = str;
        // A blank string counts as no query, so nothing is sent.
        if (str != null && StringsKt.isBlank(str)) {
            query = null;
        }
        if (query != null) {
            MenuSearchInput menuSearchInput = searchViewModel.searchInput;
            // Appends name=query to the action URL and keeps any parameters it already has. If
            // AppUrlCreator returns null, the listener is not called.
            String url = Uri.parse(menuSearchInput.actionUrl).buildUpon().appendQueryParameter(menuSearchInput.name, query).toString();
            link = AppUrlCreator.create(url);
            if (link != null) {
                searchViewModel.listener.invoke(link);
            }
        }
    }
}
