package content.viewmodel;

import D4.ContentRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class ContentResultMapper implements Function1 {
    public final WebViewViewModel item;
    public final I4.ContentResolver resolver;

    public ContentResultMapper(WebViewViewModel webViewViewModel, BrowserControlHandler browserControlHandler, I4.ContentResolver contentResolver) {
        this.item = webViewViewModel;
        this.resolver = contentResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isActive;
        ContentRequest request = (ContentRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        Job job = (Job) this.item.coroutineScope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            isActive = job.isActive();
        } else {
            isActive = true;
        }
        if (isActive) {
            return this.resolver.strategy.resolve(request);
        }
        return new I4.LoadResult.Unresolved(request, I4.LoadReason.Disabled.INSTANCE);
    }
}
