/*
 * Saves the state of a suspended DownloadManagerFacade.download call. When the coroutine resumes,
 * invokeSuspend stores the delivered value in result and calls download again with this same
 * object. That call can then continue from the suspension point recorded in label instead of
 * starting over.
 */
package app.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.kurogo.content.download.DownloadManagerFacade", f = "DownloadManagerFacade.kt", l = 50, m = "download")
public final class DownloadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DownloadRequester facade;

    public DownloadContinuation(DownloadRequester downloadManagerFacade, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.facade = downloadManagerFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so download() picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.facade.download(null, this);
    }
}
