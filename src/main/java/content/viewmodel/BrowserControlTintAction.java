package content.viewmodel;

import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.theme.InternalBrowserControlTheme;
import ui.ViewExtensions;
import util.StringUtil;
import V4.InternalBrowserControlViewModelBinding;

import java.util.Locale;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserControlTintAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final InternalBrowserControlViewModelBinding binding;

    public BrowserControlTintAction(InternalBrowserControlViewModelBinding binding, Continuation<? super BrowserControlTintAction> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        BrowserControlTintAction copy = new BrowserControlTintAction(binding, (Continuation) completion);
        copy.value = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BrowserControlTintAction) (Object) create((InternalBrowserControlTheme) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InternalBrowserControlTheme theme = (InternalBrowserControlTheme) this.value;
        InternalBrowserControlViewModelBinding binding = this.binding;
        binding.root.setBackgroundColor(theme.backgroundColor);
        String iconStyle = theme.iconStyle;
        String lowerStyle;
        if (iconStyle != null) {
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            lowerStyle = iconStyle.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerStyle, "toLowerCase(...)");
        } else {
            lowerStyle = null;
        }
        boolean dark = Intrinsics.areEqual(lowerStyle, "dark");
        ImageView backButton = binding.backButton;
        backButton.setImageTintList(StringUtil.toTintList(theme.backButtonColor));
        ViewExtensions.setDark(backButton, dark);
        ImageView forwardButton = binding.forwardButton;
        forwardButton.setImageTintList(StringUtil.toTintList(theme.forwardButtonColor));
        ViewExtensions.setDark(forwardButton, dark);
        ImageView externalButton = binding.openExternalButton;
        externalButton.setImageTintList(StringUtil.toTintList(theme.externalButtonColor));
        ViewExtensions.setDark(externalButton, dark);
        ImageView refreshButton = binding.refreshButton;
        refreshButton.setImageTintList(StringUtil.toTintList(theme.refreshButtonColor));
        ViewExtensions.setDark(refreshButton, dark);
        return Unit.INSTANCE;
    }
}
