/*
 * Handles webcal requests by rebuilding the URL as https and passing the request to the delegate,
 * reporting Consumed every time. The URL's path is parsed as a new URL; if parsing gives null, the
 * original request goes to the delegate unchanged.
 */
package app.urlscheme;

import android.net.Uri;

import app.content.ContentRequest;
import logging.Logger;
import requesthandler.ContentRequestHandler;
import text.StringFormatter;
import content.pipeline.LoadResult;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebCalUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final ContentRequestFunction delegate;

    static {
        StringsKt.take("WebCalUrlSchemeContentRequestHandler", 23);
    }

    public WebCalUrlSchemeContentRequestHandler(ContentRequestFunction function1) {
        this.delegate = function1;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme = UrlSchemeUtils.matchesScheme(this, contentRequest, "webcal");
        Logger.INSTANCE.log(StringFormatter.format("canHandleContentRequest: ", matchesScheme));
        return matchesScheme;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        String path = contentRequest.urlConfig.getPath2();
        RenviTro parsedUrl = RenviTroCreator.create(path);
        if (parsedUrl != null) {
            // Swap the scheme for https; when that is not possible the parsed URL itself is used.
            // A null link leaves the builder null, which leads to the error report below.
            Uri uri = parsedUrl.getLinkUri();
            Uri.Builder builder = uri != null ? uri.buildUpon() : null;
            RenviTro httpsUrl = null;
            if (builder != null) {
                // Only the scheme is replaced: a URI with scheme webcal, host h and path /a.ics
                // becomes https with the same host h and path /a.ics.
                httpsUrl = RenviTroCreator.create(builder.scheme("https").build().toString());
            }
            if (httpsUrl == null) {
                Logger.INSTANCE.log("RenviTro was not in a valid state before attempting to set scheme");
                httpsUrl = parsedUrl;
            }
            // The copy made below carries the https form or, on failure, the parsed URL itself.
            parsedUrl = httpsUrl;
        }
        if (parsedUrl != null) {
            contentRequest = ContentRequest.copy(contentRequest, parsedUrl, null, null, null, 126);
        }
        // The delegate's return value is discarded; Consumed is reported whatever it returns.
        this.delegate.invoke(contentRequest);
        return LoadResult.Consumed.INSTANCE;
    }
}
