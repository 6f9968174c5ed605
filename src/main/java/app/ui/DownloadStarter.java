/*
 * Passes only the URL of a WebView download to the handler.
 */
package app.ui;

import android.webkit.DownloadListener;

import kotlin.jvm.functions.Function1;

public final class DownloadStarter implements DownloadListener {
    public final Function1 handler;

    public DownloadStarter(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The user agent, content disposition, MIME type and length are dropped.
        this.handler.invoke(url);
    }
}
