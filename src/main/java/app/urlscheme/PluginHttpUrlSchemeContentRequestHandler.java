/*
 * Handles internal http and https URLs by rewriting them and passing them to a lazily built inner
 * handler. handleContentRequest logs the call (logCall), parses the URL's host as a new URL,
 * and copies the request with it. It returns the inner handler's result if that handler accepts
 * the copy, otherwise NotHandled with the original request.
 */
package app.urlscheme;

import app.content.ContentRequest;
import app.dependencies.RequestHandlerAdapterAlt;
import handlers.LogCallKt;
import logging.Logger;
import requesthandler.ContentRequestHandler;
import text.StringFormatter;
import content.pipeline.LoadResult;
import renvitro.RenviTroCreator;
import renvitro.RenviTro;
import velriren.PluginRenviTroContentRequestHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PluginHttpUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final ContentRequestDispatchFunction pluginRequestHandler;
    public final RequestHandlerAdapterAlt pluginStack;
    public final CoroutineScope scope;
    /**
     * Built on the first getValue call and reused for every later request; its value is used as a
     * ContentRequestHandler.
     */
    public final Lazy httpDelegate;

    static {
        StringsKt.take("PluginHttpUrlSchemeContentRequestHandler", 23);
    }

    public PluginHttpUrlSchemeContentRequestHandler(CoroutineScope coroutineScope, ContentRequestDispatchFunction pluginRequestHandler, RequestHandlerAdapterAlt pluginStack) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        this.pluginRequestHandler = pluginRequestHandler;
        this.pluginStack = pluginStack;
        // The inner handler launches the plugin activity the rewritten URL names.
        this.httpDelegate = LazyKt.lazy((Function0<ContentRequestHandler>) () ->
                new PluginRenviTroContentRequestHandler(coroutineScope, pluginRequestHandler, (Function2) pluginStack));
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme = UrlSchemeUtils.matchesScheme(this, contentRequest, "http", "https");
        // Only internal URLs match; WebContentHttpUrlSchemeContentRequestHandler tests the
        // opposite, so the two never claim the same request.
        boolean canHandle = matchesScheme && contentRequest.urlConfig.isInternal();
        Logger.INSTANCE.log(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        String host = contentRequest.urlConfig.getHost2();
        // The host string itself is parsed as a full URL. If parsing gives null, checkNotNull
        // throws NullPointerException instead of returning NotHandled.
        RenviTro parsedUrl = RenviTroCreator.create(host);
        Intrinsics.checkNotNull(parsedUrl);
        // Only the URL is replaced; the mask 126 marks the other arguments as defaults, so they
        // keep the original request's values.
        ContentRequest copiedRequest = ContentRequest.copy(contentRequest, parsedUrl, null, null, null, 126);
        if (((ContentRequestHandler) this.httpDelegate.getValue()).canHandleContentRequest(copiedRequest)) {
            return ((ContentRequestHandler) this.httpDelegate.getValue()).handleContentRequest(copiedRequest);
        }
        // NotHandled carries the original request, not the rewritten copy.
        return new LoadResult.NotHandled(contentRequest);
    }
}
