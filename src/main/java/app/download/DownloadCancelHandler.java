/*
 * Callback that removes one download, by its id, from the facade's DownloadManager whenever it is
 * invoked. Its argument is ignored, and it always returns Unit.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadCancelHandler implements Function1 {
    public final long downloadId;
    public final DownloadManagerFacade facade;

    public DownloadCancelHandler(DownloadManagerFacade downloadManagerFacade, long j) {
        this.facade = downloadManagerFacade;
        this.downloadId = j;
    }

    @Override
    public final Object invoke(Object th) {
        this.facade.getDownloadManager().remove(this.downloadId);
        return Unit.INSTANCE;
    }
}
