/*
 * Sets the web view's background from each emitted SiteTheme. When a theme is present it uses the
 * theme's content background color, and when the emitted theme is null it removes the background
 * entirely. invoke creates a fresh instance holding the theme and runs invokeSuspend on it at
 * once, so only the binding is shared between emissions.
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
import app.theme.SiteTheme;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$8", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewBackgroundAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Theme for this run; unlike the tabbed content action, null is allowed here and clears the
    // background.
    public Object value;
    public final WebViewBinding binding;

    public WebViewBackgroundAction(WebViewBinding binding, Continuation<? super WebViewBackgroundAction> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WebViewBackgroundAction copy = new WebViewBackgroundAction(binding, (Continuation) completion);
        copy.value = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WebViewBackgroundAction) (Object) create((SiteTheme) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SiteTheme theme = (SiteTheme) this.value;
        View webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        Integer color;
        if (theme != null) {
            int backgroundColor = theme.contentBackgroundColor;
            // Boxing the color lets a single null check below choose between painting a color and
            // clearing the background.
            color = new Integer(backgroundColor);
        } else {
            color = null;
        }
        if (color != null) {
            webView.setBackgroundColor(color);
        } else {
            // Clearing the background drops any color left by an earlier theme, so the web view no
            // longer paints its own backdrop.
            webView.setBackground(null);
        }
        return Unit.INSTANCE;
    }
}
