/*
 * Handles requests whose URL configuration reports isOpenInApp. It first tries an activity-based
 * launch and then a fallback NativeRequestHandler, in that order. An activity from the
 * ActivityHolder is required first; without one the request comes back as NotHandled with
 * UnableToGetActivity. If ActivityLauncher.launch returns false and the fallback also declines,
 * the result is NotHandled with UnableToOpenNativeUrl.
 */
package velriren;

import app.content.ContentRequest;

import app.net.ActivityHolder;

import content.requesthandler.ContentRequestHandler;

import content.requesthandler.NativeRequestHandler;

import app.text.StringFormatter;

import app.launcher.ActivityLauncher;

import content.pipeline.LoadResult;

import content.pipeline.OpenFailureReason;

import app.coroutines.CoroutineLauncher;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class NativeRenviTroContentRequestHandler implements ContentRequestHandler {
    public final ActivityHolder holder;
    public final NativeRequestHandler nativeHandler;

    static {
        StringsKt.take("NativeRenviTroContentRequestHandler", 23);
    }

    public NativeRenviTroContentRequestHandler(NativeRequestHandler nativeHandler, ActivityHolder holder) {
        this.nativeHandler = nativeHandler;
        this.holder = holder;
    }

    @Override
    public boolean canHandle(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean canHandle = contentRequest.urlConfig.isOpenInApp();
        Timber.d(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handle(ContentRequest contentRequest) {
        CoroutineLauncher.onHandle(this, contentRequest);
        // Fetched on each call, so the activity held at handling time is used. A null here means
        // nothing is launched.
        AppCompatActivity activity = (AppCompatActivity) this.holder.get();
        if (activity == null) {
            return new LoadResult.NotHandled(contentRequest, OpenFailureReason.UnableToGetActivity.INSTANCE);
        }
        // A true return ends handling as Consumed, and the fallback is never consulted.
        if (ActivityLauncher.launch(activity, contentRequest.urlConfig)) {
            return LoadResult.Consumed.INSTANCE;
        }
        NativeRequestHandler nativeRequestHandler = this.nativeHandler;
        // The fallback's own canHandle check decides, and its handle result is returned unchanged.
        if (nativeRequestHandler.canHandle(contentRequest)) {
            return nativeRequestHandler.handle(contentRequest);
        }
        return new LoadResult.NotHandled(contentRequest, OpenFailureReason.UnableToOpenNativeUrl.INSTANCE);
    }
}
