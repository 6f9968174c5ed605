package app.content;

import android.content.Context;
import app.download.DownloadRequester;
import app.download.DownloadResultHandler;
import app.location.SnackbarHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCoordinator {
    public final Context appContext;
    public final j4.F_2 scope;
    public final DownloadRequester downloadManager;
    public final DownloadResultHandler resultHandler;
    public final SnackbarHelper snackbarHelper;

    public DownloadCoordinator(Context context, j4.h0_2 coroutineScope, DownloadRequester downloadManagerFacade, DownloadResultHandler downloadResultHandler, SnackbarHelper snackbarHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(downloadManagerFacade, "downloadManagerFacade");
        Intrinsics.checkNotNullParameter(downloadResultHandler, "downloadResultHandler");
        Intrinsics.checkNotNullParameter(snackbarHelper, "snackbarHelper");
        this.scope = coroutineScope;
        this.downloadManager = downloadManagerFacade;
        this.resultHandler = downloadResultHandler;
        this.snackbarHelper = snackbarHelper;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    public final boolean startDownload(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        String url = contentRequest.item.getUrl();
        if (url == null) {
            return false;
        } else {
            ContentDownloadJob contentDownloadJob = new ContentDownloadJob(this, url, null);
            k3.b_2.d(this.scope, null, null, contentDownloadJob, 3);
            return true;
        }
    }
}
