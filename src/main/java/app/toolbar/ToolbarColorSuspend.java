/*
 * Applies a toolbar theme's background and title colors each time the filtered theme flow emits.
 * Each invoke creates a fresh copy holding the theme through create and runs it at once;
 * invokeSuspend has no suspension point. The theme is non-null here because ToolbarViewModelBinder
 * feeds this collector through filterNotNull.
 */
package app.toolbar;

import app.databinding.ToolbarBinding;
import app.theme.TopNavigationBarTheme;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import welbemex.kurogo.views.Toolbar;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$4", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class ToolbarColorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Theme for this run, set by create and read once in invokeSuspend.
    public Object theme;
    public final ToolbarBinding binding;

    public ToolbarColorSuspend(ToolbarBinding toolbarBinding, Continuation<? super ToolbarColorSuspend> object) {
        super(2, (Continuation)object);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        ToolbarColorSuspend colorSuspend = new ToolbarColorSuspend(this.binding, (Continuation)continuation);
        colorSuspend.theme = object;
        return (Continuation<Unit>)(Continuation)colorSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ToolbarColorSuspend)(Object)this.create((TopNavigationBarTheme)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        TopNavigationBarTheme theme = (TopNavigationBarTheme)this.theme;
        Toolbar toolbar = this.binding.toolbar;
        // Only background and title text are set; the navigation and overflow icons are tinted by
        // MenuBindSuspend from the same theme flow.
        toolbar.setBackgroundColor(theme.backgroundColor);
        toolbar.setTitleTextColor(theme.textColor);
        return Unit.INSTANCE;
    }
}
