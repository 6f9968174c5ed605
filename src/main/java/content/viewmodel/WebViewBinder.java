/*
 * Wires a WebView screen to its WebViewViewModel in one bind call. It enables pull-to-refresh from
 * the page options and loads the configured content directly as data, using its request URL as the
 * base. It then configures WebSettings and installs a download listener. Finally it starts
 * collectors in the given scope that push view-model flows into the view, covering loading state,
 * clients, content status, error message, cached pages, theme and scroll reset, and that send the
 * web view's scroll updates back to the view model. Every collectIn gets its own fresh action
 * instance.
 */
package content.viewmodel;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import databinding.WebViewBinding;
import app.ui.DownloadStarter;
import kotlin.jvm.internal.Intrinsics;
import app.auth.AppPreferences;
import app.content.web.WebContentData;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.network.PageOptions;
import kotlinx.coroutines.CoroutineScope;
import accessibility.PageState;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class WebViewBinder implements ViewModelBinder {
    @Override
    public final void bind(CoroutineScope scope, ViewBinding binding, ViewModel viewModel) {
        WebViewBinding webViewBinding = (WebViewBinding) binding;
        WebViewViewModel webViewViewModel = (WebViewViewModel) viewModel;
        Intrinsics.checkNotNullParameter(scope, "coroutineScope");
        Intrinsics.checkNotNullParameter(webViewBinding, "binding");
        Intrinsics.checkNotNullParameter(webViewViewModel, "viewModel");
        SwipeRefreshLayout swipeRefresh = webViewBinding.root;
        PageOptions pageOptions = webViewViewModel.config.pageOptions;
        // Refresh is off when the config has no page options; both null options and a false
        // refreshEnabled disable the swipe gesture.
        swipeRefresh.setEnabled(pageOptions != null && pageOptions.refreshEnabled);
        webViewBinding.root.setOnRefreshListener(new SwipeRefreshListener(webViewViewModel));
        ViewBindingHelper.collectIn(webViewViewModel.loadingState, scope, new WebViewRefreshUpdater(webViewBinding, null));
        WebView webView = webViewBinding.webView;
        WebContentData content = webViewViewModel.config;
        if (content != null) {
            String requestUrl = content.requestUrl;
            String data = content.data;
            // Null data loads as an empty string. The request URL serves as both the base URL and
            // the history URL, so relative links resolve against it.
            webView.loadDataWithBaseURL(requestUrl, data == null ? "" : data, content.mimeType, content.encoding, requestUrl);
        }
        // pageState is collected twice, once here and once near the end with WebViewBindCoroutine,
        // and each collector gets its own instance.
        ViewBindingHelper.collectIn(webViewViewModel.pageState, scope, new WebViewClientBinder(webViewBinding, null));
        ViewBindingHelper.collectIn(webViewViewModel.chromeClient, scope, new WebChromeClientBinder(webViewBinding, null));
        // Settings are applied in sequence, so where one is set twice, as with letting JavaScript
        // open windows, the later call is the one in effect.
        WebSettings settings = webViewBinding.webView.getSettings();
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setNeedInitialFocus(true);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(2);
        // The user agent comes from app preferences and replaces the WebView's default string.
        settings.setUserAgentString(AppPreferences.userAgent());
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        WebView downloadView = webViewBinding.webView;
        ActionDispatcher requestDownload = new ActionDispatcher(webViewViewModel, 0);
        Intrinsics.checkNotNullParameter(requestDownload, "requestDownload");
        // The dispatcher built around the view model becomes the callback that DownloadStarter
        // receives for download requests.
        downloadView.setDownloadListener(new DownloadStarter(requestDownload));
        ViewBindingHelper.collectIn(webViewViewModel.contentStatus, scope, new WebViewCallbackDispatcher(webViewBinding, null));
        ViewBindingHelper.collectIn(webViewViewModel.errorMessage, scope, new JavascriptInterfaceBinder(webViewBinding, null));
        ViewBindingHelper.collectIn(webViewViewModel.cachedPages, scope, new WebViewDataLoader(webViewBinding, null));
        ViewBindingHelper.collectIn(webViewViewModel.theme, scope, new WebViewBackgroundAction(webViewBinding, null));
        ViewBindingHelper.collectIn(webViewViewModel.scrollToTop, scope, new WebViewScrollResetAction(webViewBinding, null));
        // The vertical scroll is set from pendingLoads before the scroll-update collector below
        // starts.
        webViewBinding.webView.setScrollY(webViewViewModel.pendingLoads);
        WebView webView2 = webViewBinding.webView;
        // Scroll updates run the other way, from the web view into the view model.
        ViewBindingHelper.collectIn(WebViewScrollFlowKt.webViewScrollUpdates(webView2), scope, new WebViewNavigationStateUpdater(webViewViewModel, null));
        ViewBindingHelper.collectIn(webViewViewModel.pageState, scope, new WebViewBindCoroutine(webViewViewModel, scope, webViewBinding));
        PageState settingsStore = webViewViewModel.settingsStore;
        // Without a settings store, the collector for rendered web content is never started.
        if (settingsStore != null) {
            ViewBindingHelper.collectIn(BinderFilterCollectorKt.binderFilter(settingsStore.getWebContentRendered()), scope, new WebViewBindCoroutine2(webViewBinding, scope));
        }
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
