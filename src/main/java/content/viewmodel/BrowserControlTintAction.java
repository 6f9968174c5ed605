/*
 * Applies an InternalBrowserControlTheme to the browser control bar each time one is emitted. It
 * sets the bar background, then tints the back, forward, open-external and refresh icons, each
 * with its own theme color. It also marks every icon as activated when the theme's icon style is
 * dark. invoke makes a fresh instance through create that holds the theme and runs invokeSuspend
 * on it, so the binding is the only state kept across emissions.
 */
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
import app.net.StringUtil;
import databinding.InternalBrowserControlBinding;

import java.util.Locale;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserControlTintAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Theme for this run, set by create; a null theme makes invokeSuspend throw at the first field
    // read, before any view changes.
    public Object value;
    public final InternalBrowserControlBinding binding;

    public BrowserControlTintAction(InternalBrowserControlBinding binding, Continuation<? super BrowserControlTintAction> completion) {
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
        InternalBrowserControlBinding binding = this.binding;
        binding.root.setBackgroundColor(theme.backgroundColor);
        String iconStyle = theme.iconStyle;
        String lowerStyle;
        // The style is lowercased with the English locale, so "Dark" and "DARK" both match "dark"
        // and the result does not depend on the device's locale rules.
        if (iconStyle != null) {
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            lowerStyle = iconStyle.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerStyle, "toLowerCase(...)");
        } else {
            // A missing style leaves lowerStyle null, which areEqual treats as not dark, so every
            // icon gets activated false.
            lowerStyle = null;
        }
        boolean dark = Intrinsics.areEqual(lowerStyle, "dark");
        ImageView backButton = binding.backButton;
        // Each icon repeats the same two steps, a tint from its own theme color and then the
        // activated flag; an icon added to the bar needs both.
        backButton.setImageTintList(StringUtil.singleColorStateList(theme.backButtonColor));
        setDark(backButton, dark);
        ImageView forwardButton = binding.forwardButton;
        forwardButton.setImageTintList(StringUtil.singleColorStateList(theme.forwardButtonColor));
        setDark(forwardButton, dark);
        ImageView externalButton = binding.openExternalButton;
        externalButton.setImageTintList(StringUtil.singleColorStateList(theme.externalButtonColor));
        setDark(externalButton, dark);
        ImageView refreshButton = binding.refreshButton;
        refreshButton.setImageTintList(StringUtil.singleColorStateList(theme.refreshButtonColor));
        setDark(refreshButton, dark);
        return Unit.INSTANCE;
    }

    /** Marks [button] as drawn in the dark icon style, so its state-list drawables pick the dark variant. */
    private static void setDark(ImageView button, boolean dark) {
        // Passing false clears a dark flag left by an earlier theme, so switching from a dark
        // style to a light one takes effect on every icon.
        button.setActivated(dark);
    }
}
