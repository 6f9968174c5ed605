/*
 * Handles kgonative requests by their action. resetserver calls the reset factory, viewinsettings
 * launches a coroutine in the stored scope, and any other action yields NotHandled with
 * MalformedNativeSchemeUrl. The launched coroutine is given this handler, so it can reach
 * launchSettings and resetter.
 */
package app.urlscheme;

import app.content.ContentRequest;
import app.dependencies.AppResetFactory;
import logging.Logger;
import requesthandler.ContentRequestHandler;
import text.StringFormatter;
import content.pipeline.LoadResult;
import content.pipeline.OpenFailureReason;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ServerSettingsUrlSchemeHandler implements ContentRequestHandler {
    public final ContentRequestHandlerFunction launchSettings;
    public final AppResetFactory resetter;
    public final CoroutineScope scope;

    /**
     * Only the scope is null-checked; resetter and launchSettings are stored as given.
     */
    public ServerSettingsUrlSchemeHandler(CoroutineScope coroutineScope, AppResetFactory resetter, ContentRequestHandlerFunction launchSettings) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        this.resetter = resetter;
        this.launchSettings = launchSettings;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme = UrlSchemeUtils.matchesScheme(this, contentRequest, "kgonative");
        Logger.INSTANCE.log(StringFormatter.format("canHandleContentRequest: ", matchesScheme));
        return matchesScheme;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        String action = contentRequest.urlConfig.getAction();
        // Actions are compared exactly, so a case difference or a null action falls through to
        // NotHandled.
        if (Intrinsics.areEqual(action, "resetserver")) {
            this.resetter.invoke();
            return LoadResult.Consumed.INSTANCE;
        }
        if (!Intrinsics.areEqual(action, "viewinsettings")) {
            return new LoadResult.NotHandled(contentRequest, OpenFailureReason.MalformedNativeSchemeUrl.INSTANCE);
        }
        // launch returns at once, so Consumed is reported before the coroutine has run; the
        // context and start are the defaults.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewInSettingsCoroutine(this));
        return LoadResult.Consumed.INSTANCE;
    }
}
