/*
 * Callback that removes one download, by its id, from the facade's DownloadManager whenever it is
 * invoked. Its argument is ignored, and it always returns Unit.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadCancelHandler implements Function1<Throwable, Unit> {
    public final long downloadId;
    public final DownloadRequester facade;

    public DownloadCancelHandler(DownloadRequester downloadManagerFacade, long j) {
        this.facade = downloadManagerFacade;
        this.downloadId = j;
    }

    @Override
    public final Unit invoke(Throwable th) {
        this.facade.getDownloadManager().remove(this.downloadId);
        return Unit.INSTANCE;
    }
}
