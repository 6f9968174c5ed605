package content.viewmodel;

import D4.ContentRequest;

public final class ContentResultMapper implements Z3.l_2 {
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
        a4.l_2.e(request, "it");
        j4.o0_2 job = this.item.coroutineScope.c.N(j4.o0_2.b_2.c);
        if (job != null) {
            isActive = job.a();
        } else {
            isActive = true;
        }
        if (isActive) {
            return this.resolver.strategy.resolve(request);
        }
        return new I4.LoadResult.Unresolved(request, I4.LoadReason.Disabled.INSTANCE);
    }
}
