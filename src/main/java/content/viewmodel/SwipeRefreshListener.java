package content.viewmodel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.f_2 {
    public final WebViewViewModel viewModel;

    public SwipeRefreshListener(WebViewViewModel viewModel) {
       this.viewModel = viewModel;
    }
}
