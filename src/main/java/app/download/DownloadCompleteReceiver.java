/*
 * Turns the system's download-finished broadcast into the outcome of a suspended coroutine. A
 * cursor whose row matches the broadcast id resumes the coroutine. A missing id or an unexpected
 * action resumes it with a failure. A null Intent or an id mismatch cancels it. The receiver is
 * single-use: after completing the continuation in any branch, it unregisters itself from the
 * facade's application context.
 */
package app.download;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import kotlinx.coroutines.CancellableContinuation;

import logging.Logger;

import text.StringFormatter;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final CancellableContinuation continuation;
    public final DownloadRequester facade;

    public DownloadCompleteReceiver(CancellableContinuation cancellableContinuation, DownloadRequester downloadManagerFacade) {
        this.continuation = cancellableContinuation;
        this.facade = downloadManagerFacade;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Logger.instance.log("Received download broadcast, but Intent is null");
            this.continuation.cancel(new Exception("Intent is null"));
        } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE")) {
            // The default -1 stands for a missing extra, and any negative id is treated as absent.
            // For example, -1 leads to the "No download ID" failure branch.
            long longExtra = intent.getLongExtra("extra_download_id", -1);
            Long l = new Long(longExtra);
            if (longExtra < 0) {
                l = null;
            }
            if (l != null) {
                DownloadManager downloadManager = this.facade.getDownloadManager();
                Cursor query = downloadManager.query(new DownloadManager.Query().setFilterById(l.longValue()));
                Intrinsics.checkNotNull(query);
                long l2 = ((Number) l).longValue();
                // Accepts only a first row whose _id equals the broadcast id. For example, a
                // broadcast for 42 with an empty cursor cancels the continuation without a cause.
                if (query.moveToFirst() && query.getLong(query.getColumnIndex("_id")) == l2) {
                    // The cursor is handed to the waiting coroutine without being closed here.
                    this.continuation.resumeWith(query);
                } else {
                    Logger.instance.log("Download ID mismatch between broadcast Intent and Cursor from DownloadManager");
                    this.continuation.cancel((Throwable) null);
                }
            } else {
                Logger.instance.log("No download ID in broadcast Intent");
                // A missing id is reported as a DownloadException whose message comes from the
                // resource provider.
                this.continuation.resumeWith(ResultKt.createFailure(new DownloadException(this.facade.resourceProvider.getString(2131886236))));
            }
        } else {
            Logger.instance.log(StringFormatter.format("Received download broadcast, but Intent action is not android.intent.action.DOWNLOAD_COMPLETE, is ", intent.getAction()));
            this.continuation.resumeWith(ResultKt.createFailure(new Exception(StringFormatter.format("Unexpected action: ", intent.getAction()))));
        }
        // Runs after every branch, including the cancelling ones, so the receiver never handles a
        // second broadcast.
        this.facade.appContext.unregisterReceiver(this);
    }
}
