/*
 * Coroutine block that clears the WebViewViewModel's loading flag once page data is present.
 * invoke builds a fresh instance through create, with the same page data and view model and the
 * new continuation, and runs it at once, since the block has no suspension points.
 */
package content.viewmodel;

import app.content.web.PageData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "welbemex.kurogo.content.viewmodel.WebViewViewModel$1$1$1",
        f = "WebViewViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class WebViewLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // May be null, and then the block leaves the loading flag unchanged.
    public final PageData source;

    public final WebViewViewModel viewModel;

    public WebViewLoadingCoroutine(PageData pageData,
                                   WebViewViewModel webViewViewModel,
                                   Continuation<? super WebViewLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);

        source = pageData;
        viewModel = webViewViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((WebViewLoadingCoroutine) (Object) create((CoroutineScope) p0, (Continuation) p1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Nothing varies per call, so the new instance carries the same two fields with only the
        // continuation replaced.
        return (Continuation<Unit>) (Continuation) new WebViewLoadingCoroutine(source, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only non-null page data sets loading to false; with null page data the flag keeps
        // whatever value it had.
        if (source != null) {
            viewModel.loading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
