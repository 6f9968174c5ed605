/*
 * Immutable snapshot of the page a WebView shows, built by ContentWebViewClient: a URL that may be
 * null, a display title and a navigator over the WebView.
 */
package app.content.web;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class PageData {
    public final String title;
    public final String url;
    public final WebViewNavigator webViewNavigation;

    public PageData(String url, String title, WebViewNavigator webViewNavigation) {
        this.url = url;
        this.title = title;
        this.webViewNavigation = webViewNavigation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageData)) {
            return false;
        }
        PageData pageData = (PageData) obj;
        // Title and navigator are dereferenced without null checks; only the URL may be null here.
        return Intrinsics.areEqual(this.url, pageData.url)
                && this.title.equals(pageData.title)
                && this.webViewNavigation.equals(pageData.webViewNavigation);
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // A null URL counts as 0. That value times 31 is mixed with the title by mixHash, and the
        // navigator's hash is added.
        return this.webViewNavigation.hashCode()
                + StringBuilderFactory.mixHash(
                (str == null ? 0 : str.hashCode()) * 31,
                31,
                this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sbC = StringBuilderFactory.create("PageData(url=", this.url, ", title=", this.title, ", webViewNavigation=");
        sbC.append(this.webViewNavigation);
        sbC.append(")");
        return sbC.toString();
    }
}
