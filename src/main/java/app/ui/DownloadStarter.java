/*
 * Passes only the URL of a WebView download to the handler.
 */
package app.ui;

import Z3.l_2;

import android.webkit.DownloadListener;

public final class DownloadStarter implements DownloadListener {
    public final l_2 handler;

    public DownloadStarter(l_2 handler) {
        this.handler = handler;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The user agent, content disposition, MIME type and length are dropped.
        this.handler.invoke(url);
    }
}
