/*
 * Starts downloads for content requests. startDownload takes the URL from the request's URL config
 * and launches a ContentDownloadJob in the given scope. The job receives this coordinator, and
 * through it the download requester, result handler, snackbar manager and application context held
 * here.
 */
package app.content;

import android.content.Context;
import app.download.DownloadRequester;
import app.download.DownloadResultHandler;
import app.snackbar2.SnackbarManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadCoordinator {
    public final Context appContext;
    public final CoroutineScope scope;
    public final DownloadRequester downloadManager;
    public final DownloadResultHandler resultHandler;
    public final SnackbarManager snackbarHelper;

    public DownloadCoordinator(Context context, CoroutineScope coroutineScope, DownloadRequester downloadManagerFacade, DownloadResultHandler downloadResultHandler, SnackbarManager snackbarHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(downloadManagerFacade, "downloadManagerFacade");
        Intrinsics.checkNotNullParameter(downloadResultHandler, "downloadResultHandler");
        Intrinsics.checkNotNullParameter(snackbarHelper, "snackbarHelper");
        this.scope = coroutineScope;
        this.downloadManager = downloadManagerFacade;
        this.resultHandler = downloadResultHandler;
        this.snackbarHelper = snackbarHelper;
        // Only the application context is kept, so a shorter-lived context passed in, such as an
        // activity, is not retained by this object.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    public final boolean startDownload(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        String url = contentRequest.urlConfig.getDescription();
        // A request without a URL description cannot be downloaded; false tells the caller that
        // nothing was started.
        if (url == null) {
            return false;
        } else {
            ContentDownloadJob contentDownloadJob = new ContentDownloadJob(this, url);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, contentDownloadJob);
            // True means the job was launched, not that the download succeeded; the outcome is
            // left to the job.
            return true;
        }
    }
}
