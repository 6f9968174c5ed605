/*
 * Immutable value describing content to hand to a WebView: the URL it was requested from, an
 * optional data body, its MIME type and encoding, and optional page options. The constructor
 * rejects a null requestUrl, mimeType or encoding through the Kotlin null-parameter check. data
 * and pageOptions may be null.
 */
package app.content.web;

import builders.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

import app.network.PageOptions;

import strings.StringBuilderFactory;

public final class WebContentData {
    public final String requestUrl;
    public final String data;
    public final String mimeType;
    public final String encoding;
    public final PageOptions pageOptions;

    public WebContentData(
            String str,
            String str2,
            String str3,
            String str4,
            PageOptions pageOptions2) {
        // The required fields are checked in order, so the exception names the first null one
        // among them.
        Intrinsics.checkNotNullParameter(
                str,
                "requestUrl");
        Intrinsics.checkNotNullParameter(
                str3,
                "mimeType");
        Intrinsics.checkNotNullParameter(
                str4,
                "encoding");
        this.requestUrl = str;
        this.data = str2;
        this.mimeType = str3;
        this.encoding = str4;
        this.pageOptions = pageOptions2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebContentData)) {
            return false;
        }
        WebContentData webContentData = (WebContentData) obj;
        // All five fields take part, each compared with null-safe equality.
        return Intrinsics.areEqual(this.requestUrl, webContentData.requestUrl)
                && Intrinsics.areEqual(this.data, webContentData.data)
                && Intrinsics.areEqual(this.mimeType, webContentData.mimeType)
                && Intrinsics.areEqual(this.encoding, webContentData.encoding)
                && Intrinsics.areEqual(this.pageOptions, webContentData.pageOptions);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the usual multiply-by-31 pattern; a null
        // data or pageOptions contributes 0 rather than failing.
        int iHashCode = this.requestUrl.hashCode() * 31;
        String str = this.data;
        int iB = StringBuilderFactory.mixHash(
                StringBuilderFactory.mixHash(
                        (iHashCode + (str == null ? 0 : str.hashCode())) * 31,
                        31,
                        this.mimeType),
                31,
                this.encoding);
        PageOptions pageOptions = this.pageOptions;
        return iB + (pageOptions != null ? pageOptions.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The whole data body is written into the string, so a large body gives an equally large
        // result.
        StringBuilder sbC = StringBuilderFactory.create("WebContentData(requestUrl=", this.requestUrl, ", data=", this.data, ", mimeType=");
        StringBuilderUtils.appendAll(
                sbC,
                this.mimeType,
                ", encoding=",
                this.encoding,
                ", pageOptions=");
        sbC.append(this.pageOptions);
        sbC.append(")");
        return sbC.toString();
    }
}
