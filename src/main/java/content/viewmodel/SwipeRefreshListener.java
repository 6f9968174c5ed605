/*
 * Connects a SwipeRefreshLayout's pull gesture to its WebViewViewModel; each refresh calls
 * openPage with null and the Default content stack manipulation.
 */
package content.viewmodel;

import app.content.ContentStackManipulation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebViewViewModel viewModel;

    public SwipeRefreshListener(WebViewViewModel viewModel) {
       this.viewModel = viewModel;
    }

    /** A pull to refresh reloads the page in place. */
    @Override
    public void onRefresh() {
       this.viewModel.openPage(null, ContentStackManipulation.Default.INSTANCE);
    }
}
