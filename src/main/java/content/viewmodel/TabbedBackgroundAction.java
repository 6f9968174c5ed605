/*
 * Paints the tabbed content root with the content background color of each emitted SiteTheme.
 * invoke wraps the theme in a new instance through create and runs invokeSuspend on it. Each
 * emission therefore works on its own copy, and only the binding is shared between runs.
 */
package content.viewmodel;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.TabbedContentBinding;
import kotlin.jvm.functions.Function2;
import app.theme.SiteTheme;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.TabbedContentViewModelBinder$bind$2", f = "TabbedContentViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class TabbedBackgroundAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Theme for this run, set by create. A null theme is not handled here and throws when the
    // color is read.
    public Object value;
    public final TabbedContentBinding binding;

    public TabbedBackgroundAction(TabbedContentBinding binding, Continuation<? super TabbedBackgroundAction> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TabbedBackgroundAction copy = new TabbedBackgroundAction(binding, (Continuation) completion);
        copy.value = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-SiteTheme argument fails at this cast before any view is changed.
        return ((TabbedBackgroundAction) (Object) create((SiteTheme) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SiteTheme theme = (SiteTheme) this.value;
        View root = binding.root;
        // The color is applied as given, including any alpha it carries, and replaces the root's
        // previous background.
        root.setBackgroundColor(theme.contentBackgroundColor);
        return Unit.INSTANCE;
    }
}
