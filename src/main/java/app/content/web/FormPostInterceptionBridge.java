package app.content.web;

import android.webkit.JavascriptInterface;

import app.content.ContentRequestState;

import interception.InterceptionBridge;

/**
 * The page's "interception" object: the intercept script reports each form POST here, and the
 * post waits in the tab's request state until the web view client sees the WebView send it.
 */
public final class FormPostInterceptionBridge extends InterceptionBridge {
    public final ContentRequestState requestState;

    public FormPostInterceptionBridge(ContentRequestState requestState) {
        this.requestState = requestState;
    }

    @JavascriptInterface
    public final void onFormPost(String url, String contentType, String fieldsJson, String pageUrl) {
        if (url == null || fieldsJson == null) {
            return;
        }
        this.requestState.pendingUrl = pageUrl;
        this.requestState.pendingPost = new ContentRequestState.PendingPost(url, false, contentType, fieldsJson);
    }
}
