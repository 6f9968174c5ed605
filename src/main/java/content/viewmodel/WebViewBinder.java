package content.viewmodel;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import binder.ViewBindingHelper;
import app.binding.ViewModelBinder;
import binder.WebViewFlow;
import databinding.WebViewBinding;
import web.DownloadListenerAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.auth.AppPreferences;
import app.content.ApiFlowSource;
import app.content.MappingFlow;
import app.content.web.WebContentData;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.network.PageOptions;
import kotlinx.coroutines.CoroutineScope;
import state.PageState;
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
        swipeRefresh.setEnabled(pageOptions != null && pageOptions.refreshEnabled);
        webViewBinding.root.setOnRefreshListener(new SwipeRefreshListener(webViewViewModel));
        ViewBindingHelper.observeLiveData(webViewViewModel.loadingState, scope, new WebViewRefreshUpdater(webViewBinding, null));
        WebView webView = webViewBinding.webView;
        WebContentData content = webViewViewModel.config;
        if (content != null) {
            String requestUrl = content.requestUrl;
            String data = content.data;
            webView.loadDataWithBaseURL(requestUrl, data == null ? "" : data, content.mimeType, content.encoding, requestUrl);
        }
        ViewBindingHelper.observeLiveData(webViewViewModel.pageState, scope, new WebViewClientBinder(webViewBinding, null));
        ViewBindingHelper.observeLiveData(webViewViewModel.chromeClient, scope, new WebChromeClientBinder(webViewBinding, null));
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
        settings.setUserAgentString(AppPreferences.userAgent());
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        WebView downloadView = webViewBinding.webView;
        ActionDispatcher requestDownload = webViewViewModel.pageLoadedCallback;
        Intrinsics.checkNotNullParameter(requestDownload, "requestDownload");
        downloadView.setDownloadListener(new DownloadListenerAdapter(requestDownload));
        ViewBindingHelper.observeLiveData(webViewViewModel.contentStatus, scope, new WebViewCallbackDispatcher(webViewBinding, null));
        ViewBindingHelper.observeLiveData(webViewViewModel.errorMessage, scope, new JavascriptInterfaceBinder(webViewBinding, null));
        ViewBindingHelper.observeLiveData(webViewViewModel.cachedPages, scope, new WebViewDataLoader(webViewBinding, null));
        ViewBindingHelper.observeLiveData(webViewViewModel.theme, scope, new WebViewBackgroundAction(webViewBinding, null));
        ViewBindingHelper.observeLiveData(webViewViewModel.scrollToTopSignal, scope, new WebViewScrollResetAction(webViewBinding, null));
        webViewBinding.webView.setScrollY(webViewViewModel.pendingLoads);
        WebView webView2 = webViewBinding.webView;
        ViewBindingHelper.observeFlow(FlowKt.callbackFlow(new WebViewFlow(webView2, null)), scope, new WebViewNavigationStateUpdater(webViewViewModel, null));
        Flow pageStateFlow = FlowLiveDataConversions.asFlow(webViewViewModel.pageState);
        ViewBindingHelper.observeFlowWith(new ApiFlowSource(pageStateFlow, 2), scope, new WebViewBindCoroutine(webViewViewModel, scope, webViewBinding, null));
        PageState settingsStore = webViewViewModel.settingsStore;
        if (settingsStore != null) {
            PageState.Source source = settingsStore.source;
            if (source != null) {
                ViewBindingHelper.observeFlowWith(new MappingFlow(source, 1), scope, new WebViewBindCoroutine2(webViewBinding, scope, null));
            }
        }
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
