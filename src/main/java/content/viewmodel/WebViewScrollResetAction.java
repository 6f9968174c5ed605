/*
 * Scrolls the web view back to the top whenever an emitted OptionalValue carries a Unit, and does
 * nothing for a null or empty one. invoke builds a new instance through create that holds the
 * value, then runs invokeSuspend on that instance. Only the binding is shared between emissions,
 * so each signal is handled on its own.
 */
package content.viewmodel;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.WebViewBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.OptionalValue;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$9", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewScrollResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // OptionalValue for this run, set by create; null is allowed and simply skipped.
    public Object value;
    public final WebViewBinding binding;

    public WebViewScrollResetAction(WebViewBinding binding, Continuation<? super WebViewScrollResetAction> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WebViewScrollResetAction copy = new WebViewScrollResetAction(binding, (Continuation) completion);
        copy.value = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-OptionalValue argument fails at this cast before the web view is touched.
        return ((WebViewScrollResetAction) (Object) create((OptionalValue) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        OptionalValue value = (OptionalValue) this.value;
        View webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // A delivered signal scrolls the page back to the top.
        if (value != null && (Unit) value.get() != null) {
            // Only the vertical offset is reset; the horizontal scroll position stays where it
            // was.
            webView.setScrollY(0);
        }
        return Unit.INSTANCE;
    }
}
