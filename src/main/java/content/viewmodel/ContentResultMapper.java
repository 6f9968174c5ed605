/*
 * Maps a ContentRequest to a LoadResult. The request goes to the pipeline only while the web view
 * model's coroutine scope is active; otherwise it comes back as NotHandled with the
 * WebViewScopeCancelled reason.
 */
package content.viewmodel;

import app.content.ContentRequest;
import content.pipeline.ContentRequestPipeline;
import content.pipeline.LoadResult;
import content.pipeline.OpenFailureReason;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class ContentResultMapper implements Function1 {
    public final WebViewViewModel item;
    public final ContentRequestPipeline resolver;

    public ContentResultMapper(WebViewViewModel webViewViewModel, BrowserControlHandler browserControlHandler, ContentRequestPipeline contentResolver) {
        this.item = webViewViewModel;
        this.resolver = contentResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isActive;
        ContentRequest request = (ContentRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        // A scope whose context has no Job counts as active, so the pipeline still runs. Only a
        // Job that exists and is inactive short-circuits to NotHandled.
        Job job = (Job) this.item.scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            isActive = job.isActive();
        } else {
            isActive = true;
        }
        if (isActive) {
            return this.resolver.handle(request);
        }
        return new LoadResult.NotHandled(request, OpenFailureReason.WebViewScopeCancelled.INSTANCE);
    }
}
