package content.viewmodel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebViewViewModel viewModel;

    public SwipeRefreshListener(WebViewViewModel viewModel) {
       this.viewModel = viewModel;
    }
}
