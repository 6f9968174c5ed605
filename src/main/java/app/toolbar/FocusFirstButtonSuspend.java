/*
 * Collector run for each value of the focus-request flow built in ToolbarViewModelBinder; it moves
 * input focus to the first ImageButton child of the toolbar. The Boolean it receives only has to
 * be non-null and does not decide whether focus moves. Each invoke builds a fresh instance through
 * create and runs invokeSuspend at once, which has no suspension point and returns Unit.
 */
package app.toolbar;

import app.databinding.ToolbarBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$13", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class FocusFirstButtonSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolbarBinding binding;

    public FocusFirstButtonSuspend(ToolbarBinding toolbarBinding, Continuation<? super FocusFirstButtonSuspend> object) {
        super(2, (Continuation)object);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new FocusFirstButtonSuspend(this.binding, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Boolean bl = (Boolean)object;
        // Unboxing makes a null emission throw here; the value itself is then discarded.
        bl.booleanValue();
        return ((FocusFirstButtonSuspend)(Object)this.create(bl, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        ViewGroup toolbar = this.binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Scans children by index and stops at the first ImageButton; with no such child the loop
        // ends with child null and nothing is focused.
        int i = 0;
        View view;
        View child;
        while (true) {
            int childCount = toolbar.getChildCount();
            view = null;
            if (i >= childCount) {
                child = null;
                break;
            }
            int next = i + 1;
            child = toolbar.getChildAt(i);
            // A null child inside the counted range is treated as an index error rather than
            // skipped.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child instanceof ImageButton) {
                break;
            }
            i = next;
        }
        if (child instanceof ImageButton) {
            view = (ImageButton)child;
        }
        if (view != null) {
            // Focusable in touch mode is set first because requestFocus has no effect on a view
            // that cannot take focus in the current touch mode.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
