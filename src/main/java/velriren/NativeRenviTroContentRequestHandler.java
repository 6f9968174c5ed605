/*
 * Handles requests whose URL configuration reports isOpenInApp. It first tries an activity-based
 * launch and then a fallback ContentRequestHandler, in that order. The current activity is
 * required first; without one the request comes back as NotHandled with
 * UnableToGetActivity. If ActivityLauncher.openNativeApp returns false and the fallback also declines,
 * the result is NotHandled with UnableToOpenNativeUrl.
 */
package velriren;

import app.content.ContentRequest;

import requesthandler.ContentRequestHandler;

import text.StringFormatter;

import launcher.ActivityLauncher;

import content.pipeline.LoadResult;

import content.pipeline.OpenFailureReason;

import handlers.LogCallKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class NativeRenviTroContentRequestHandler implements ContentRequestHandler {
    public final StateFlow<AppCompatActivity> holder;
    public final ContentRequestHandler nativeHandler;

    static {
        StringsKt.take("NativeRenviTroContentRequestHandler", 23);
    }

    public NativeRenviTroContentRequestHandler(ContentRequestHandler nativeHandler, StateFlow<AppCompatActivity> holder) {
        this.nativeHandler = nativeHandler;
        this.holder = holder;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean canHandle = contentRequest.urlConfig.isOpenInApp();
        Timber.d(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        // Fetched on each call, so the activity held at handling time is used. A null here means
        // nothing is launched.
        AppCompatActivity activity = this.holder.getValue();
        if (activity == null) {
            return new LoadResult.NotHandled(contentRequest, OpenFailureReason.UnableToGetActivity.INSTANCE);
        }
        // A true return ends handling as Consumed, and the fallback is never consulted.
        if (ActivityLauncher.openNativeApp(activity, contentRequest.urlConfig)) {
            return LoadResult.Consumed.INSTANCE;
        }
        ContentRequestHandler nativeRequestHandler = this.nativeHandler;
        // The fallback's own canHandle check decides, and its handle result is returned unchanged.
        if (nativeRequestHandler.canHandleContentRequest(contentRequest)) {
            return nativeRequestHandler.handleContentRequest(contentRequest);
        }
        return new LoadResult.NotHandled(contentRequest, OpenFailureReason.UnableToOpenNativeUrl.INSTANCE);
    }
}
