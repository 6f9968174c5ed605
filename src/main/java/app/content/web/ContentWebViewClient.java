/*
 * Tracks a WebView's page loads as observable state, and sends recognized navigations and matching
 * POST submissions to the app's content router instead of the WebView. onPageStarted records the
 * URL in pendingUrls and clears the current page. onPageCommitVisible publishes PageData only for
 * a URL that is still pending. onPageFinished drops the URL, clears the shared navigation state
 * and reads window.location.href to publish again. shouldInterceptRequest consumes the pendingUrl
 * and pendingPost held in that state, so they must be set before the POST is sent.
 */
package app.content.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import accessibility.PageState;


import app.content.ContentRequest;
import app.content.ContentRequestState;

import intercept.InterceptHeaders;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.network.HttpRequestParams;

import content.pipeline.LoadResult;

import strings.StringBuilderFactory;


import renvitro.RenviTro;
import renvitro.RenviTroCreator;



import java.io.ByteArrayInputStream;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

public final class ContentWebViewClient extends WebViewClient {
    public final ContentRequestState navState;
    public final Function0 linkHandler;
    public final Function1 contentRouter;
    public final Function1 onContentRequest;
    public final PageState accessibility;
    /**
     * Holds the current PageData; it starts as null and is null again from the start of each load
     * until the next publish.
     */
    public final MutableStateFlow pageFlow;
    /**
     * Same object as pageFlow, kept as a second reference.
     */
    public final MutableStateFlow pageState;
    public final MutableSharedFlow pageEvents;
    public final SharedFlow pageEventsFlow;
    public final MutableSharedFlow requestEvents;
    public final SharedFlow requestEventsFlow;
    public final LinkedHashSet pendingUrls;

    public ContentWebViewClient(
            ContentRequestState navigationStateHolder,
            Function0 cachePolicyResolver,
            Function1 contentRouter,
            Function1 onContentRequest,
            PageState accessibilityInteractor) {
        // Only the accessibility interactor is checked here; the other arguments are stored as
        // given and dereferenced later, when a callback runs.
        Intrinsics.checkNotNullParameter(
                accessibilityInteractor,
                "accessibilityInteractor");
        this.navState = navigationStateHolder;
        this.linkHandler = cachePolicyResolver;
        this.contentRouter = contentRouter;
        this.onContentRequest = onContentRequest;
        this.accessibility = accessibilityInteractor;
        this.pageFlow = StateFlowKt.MutableStateFlow(null);
        this.pageState = this.pageFlow;
        // No replay and five extra buffer slots. tryEmit never waits, so an event is lost when
        // nobody collects, and dropped when five events are already queued for a slow collector.
        MutableSharedFlow channelB = SharedFlowKt.MutableSharedFlow(0, 5, BufferOverflow.SUSPEND);
        this.pageEvents = channelB;
        this.pageEventsFlow = FlowKt.asSharedFlow(channelB);
        // Separate stream for commit-visible events, with the same buffering rules as pageEvents.
        MutableSharedFlow channelB2 = SharedFlowKt.MutableSharedFlow(0, 5, BufferOverflow.SUSPEND);
        this.requestEvents = channelB2;
        this.requestEventsFlow = FlowKt.asSharedFlow(channelB2);
        // Insertion-ordered set of URLs that have started but not finished. A URL started twice is
        // stored once, so one finish removes it.
        this.pendingUrls = new LinkedHashSet<>();
    }

    public final PageData getPageData() {
        return (PageData) this.pageFlow.getValue();
    }

    /**
     * Builds a PageData from the WebView's current title and the given URL and stores it in
     * pageFlow, replacing the previous value.
     */
    public final void publishPageData(WebView webView, String url) {
        String strUriString;
        try {
            Uri uri = Uri.parse(url);
            // Only absolute hierarchical URLs are kept: an https URL with a path stays, while a
            // relative path or an opaque mailto: link becomes null, as does anything that fails to
            // parse.
            if (!uri.isAbsolute() || !uri.isHierarchical()) {
                uri = null;
            }
            strUriString = uri != null ? uri.toString() : null;
        } catch (Throwable unused) {
            strUriString = null;
        }
        String title = webView.getTitle();
        // Titles that are empty, error pages or raw URLs are not shown
        if (TextUtils.isEmpty(title)
                || title.toLowerCase(Locale.ENGLISH).contains("error")
                || title.startsWith("http")
                || title.startsWith("about:blank")
                || title.startsWith("data:text")) {
            // A null title also lands here through TextUtils.isEmpty, so PageData.title is never
            // null, which its equals and hashCode rely on.
            title = "";
        }
        PageData navigation = new PageData(strUriString, title, new WebViewNavigator(webView));
        MutableStateFlow mutableStateFlow = this.pageFlow;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(navigation);
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // Commit callbacks for URLs that never passed through onPageStarted, or that have already
        // finished, publish nothing.
        if (!this.pendingUrls.contains(str)) {
            return;
        }
        publishPageData(webView, str);
        // This event goes to requestEvents, not pageEvents, so subscribers can tell a visible
        // commit apart from a finished load.
        this.requestEvents.tryEmit(new PageFinishedEvent(webView));
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // Removing the URL first means a late commit-visible callback for it is ignored.
        this.pendingUrls.remove(str);
        RenviTro contentUrl = RenviTroCreator.create(str);
        // The intercept header script is injected into every page that the content URL parser
        // rejects or marks as not internal; internal pages skip it.
        if (contentUrl == null || !contentUrl.isInternal()) {
            webView.evaluateJavascript(InterceptHeaders.getInterceptHeader(), null);
        }
        // The page's live location is read back, and EvaluateJsCallback republishes PageData with
        // it after normalizing it through the content URL parser.
        webView.evaluateJavascript("window.location.href", new EvaluateJsCallback(this, webView));
        ContentRequestState navState = this.navState;
        // The pending URL and POST are cleared on every finish, so a stored POST that was not sent
        // during this load cannot be matched by a later one.
        navState.pendingUrl = null;
        navState.pendingPost = null;
        // Finish callbacks that arrive before progress reaches 100 emit no event.
        if (webView.getProgress() == 100) {
            this.pageEvents.tryEmit(new PageFinishedEvent(webView));
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        if (str != null) {
            // A null URL is not tracked, so no commit-visible publish can happen for that load.
            this.pendingUrls.add(str);
        }
        // Clearing the page makes getPageData return null while the new load is in progress.
        this.pageFlow.setValue(null);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Timber.Tree logPrinter = Timber.Forest;
        Uri requestUrl;
        // Every part of the log line accepts nulls; with nothing known it reads onReceivedError(),
        // request: null null, error: null / null.
        String formattedUrl = webResourceRequest != null && (requestUrl = webResourceRequest.getUrl()) != null ? requestUrl.toString() : null;
        StringBuilder sbC = StringBuilderFactory.create("onReceivedError(), request: ", webResourceRequest != null ? webResourceRequest.getMethod() : null, " ", formattedUrl, ", error: ");
        sbC.append(webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null);
        sbC.append(" / ");
        sbC.append((Object) (webResourceError != null ? webResourceError.getDescription() : null));
        logPrinter.e(sbC.toString());
        // This only logs; the platform's default handling still runs through super.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Timber.Tree logPrinter = Timber.Forest;
        Uri requestUrl;
        String formattedUrl = webResourceRequest != null && (requestUrl = webResourceRequest.getUrl()) != null ? requestUrl.toString() : null;
        StringBuilder sbC = StringBuilderFactory.create("onReceivedHttpError(), request: ", webResourceRequest != null ? webResourceRequest.getMethod() : null, " ", formattedUrl, ", errorResponse: ");
        sbC.append(webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null);
        sbC.append(" / ");
        sbC.append(webResourceResponse != null ? webResourceResponse.getReasonPhrase() : null);
        logPrinter.e(sbC.toString());
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Timber.Forest.e("onReceivedSslError(), error: " + (Object) sslError);
        // The SSL error is logged and then left to the default WebViewClient handling.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String method = webResourceRequest.getMethod();
        String strUpperCase = method != null ? method.toUpperCase(Locale.ENGLISH) : null;
        // Only POST requests, in any letter case, can be diverted; every other method goes
        // straight to the default handling.
        if (Intrinsics.areEqual(strUpperCase, "POST")) {
            ContentRequestState navState = this.navState;
            String point = navState.pendingUrl;
            if (point != null) {
                // While a pending URL is set, it is reported to onContentRequest for every POST,
                // even one that does not match the pending POST.
                this.onContentRequest.invoke(point);
            } else {
                point = null;
            }
            ContentRequestState.PendingPost pendingPost = navState.pendingPost;
            if (pendingPost != null) {
                String str = pendingPost.url;
                // A POST to the pending URL is handed to the content router instead of the WebView
                if (Intrinsics.areEqual(webResourceRequest.getUrl().toString(), str)) {
                    // State is cleared before the request is built. A second POST to the same URL
                    // therefore reaches the WebView, and a failed or already-handled build still
                    // consumes the pending POST.
                    navState.pendingUrl = null;
                    navState.pendingPost = null;
                    ContentRequest contentRequest = null;
                    try {
                        if (pendingPost.handled) {
                            // A pending POST already marked handled is consumed without building a
                            // request, and the WebView then loads it normally.
                            pendingPost = null;
                        }
                        if (pendingPost != null) {
                            String str2 = pendingPost.contentType;
                            String str3 = pendingPost.body;
                            Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
                            Intrinsics.checkNotNullExpressionValue(requestHeaders, "getRequestHeaders(...)");
                            contentRequest = RequestBodyBuilder.buildRequest(new RequestBodyBuilder.RequestData(str, str2, requestHeaders, str3));
                        }
                    } catch (Throwable th) {
                        // A build failure is only logged; the request then falls through to the
                        // WebView.
                        Timber.Forest.w(th, "Unable to create ContentRequest for POST");
                    }
                    if (contentRequest != null) {
                        // A non-blank pending URL becomes the Referer header of a copied header
                        // map, replacing any Referer the request already had.
                        if (point != null && !StringsKt.isBlank(point)) {
                            HttpRequestParams params = contentRequest.requestParams;
                            Map<String, String> headers = new java.util.LinkedHashMap<>();
                            if (params.headers != null) {
                                headers.putAll(params.headers);
                            }
                            headers.put("Referer", point);
                            contentRequest = ContentRequest.copy(contentRequest, null, new HttpRequestParams(params.requestUrl, params.method, headers, params.isForceNetwork, params.postBody), null, null, 0);
                        }
                        this.contentRouter.invoke(contentRequest);
                        byte[] bArr = new byte[0];
                        // An empty HTML response is returned to the WebView while the content
                        // router handles the POST itself.
                        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(bArr));
                    }
                }
            }
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String currentUrl = webView.getUrl();
        Uri requestUri = webResourceRequest.getUrl();
        ContentRequest contentRequest = null;
        // A request for the URL already shown is left to the WebView by returning false.
        if (!Intrinsics.areEqual(currentUrl, requestUri != null ? requestUri.toString() : null)) {
            String string = webResourceRequest.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // This is a case-sensitive prefix test, so https URLs match too. For them both
            // accessibility states are reset to Unrendered, and compareAndSet is retried until no
            // concurrent update intervenes.
            if (StringsKt.startsWith(string, "http", false)) {
                MutableStateFlow mutableStateFlow = this.accessibility.getCombinedState();
                Object value;
                PageState.PageStateData pageStateData;
                PageState.PageStateStatus idle;
                do {
                    value = mutableStateFlow.getValue();
                    pageStateData = (PageState.PageStateData) value;
                    idle = PageState.PageStateStatus.Unrendered.INSTANCE;
                } while (!mutableStateFlow.compareAndSet(value, new PageState.PageStateData(idle, idle)));
            }
            RenviTro contentUrl = RenviTroCreator.create(webResourceRequest.getUrl().toString());
            // A ContentRequest is built only when the content URL parser accepts the URL and
            // yields a URL string; the cache policy is fetched afresh for each navigation.
            if (contentUrl != null) {
                String strH = contentUrl.getUrl() != null ? contentUrl.getUrl().toString() : null;
                if (strH != null) {
                    String method = webResourceRequest.getMethod();
                    Intrinsics.checkNotNullExpressionValue(method, "getMethod(...)");
                    HttpRequestParams httpRequestParams = new HttpRequestParams(strH, method, webResourceRequest.getRequestHeaders(), false, null);
                    Object cachePolicy = this.linkHandler.invoke();
                    contentRequest = new ContentRequest(contentUrl, httpRequestParams, null, cachePolicy, ContentRequest.Origin.WEB_VIEW, 84);
                }
            }
            if (contentRequest != null) {
                // The WebView is told to skip its own load unless the router answers NotHandled;
                // unrecognized URLs reach the return false below.
                boolean z = !(this.contentRouter.invoke(contentRequest) instanceof LoadResult.NotHandled);
                Timber.Forest.d(
                        "Rendering URL in WebView: " + webResourceRequest.getUrl());
                return z;
            }
        }
        return false;
    }

    /**
     * Event naming the WebView a load event came from; equality and hash depend on that WebView
     * alone.
     */
    public static final class PageFinishedEvent {
        public final WebView webView;

        public PageFinishedEvent(WebView webView2) {
            this.webView = webView2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PageFinishedEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.webView, ((PageFinishedEvent) obj).webView)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.webView.hashCode();
        }

        @Override
        public final String toString() {
            return "PageFinishedEvent(webView=" + this.webView + ")";
        }
    }
}
