package app.content;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;

import app.databinding.ConnectivityMessageBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Keeps the connectivity message clear of the system bars: its bottom margin follows the bottom inset. */
@DebugMetadata(c = "welbemex.kurogo.content.ConnectivityMessageViewModelBinder$bind$1", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ConnectivityMarginBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ConnectivityMessageBinding viewHolder;

    public ConnectivityMarginBinder(ConnectivityMessageBinding connectivityMessageBinding, Continuation<? super ConnectivityMarginBinder> continuation) {
        super(2, (Continuation) continuation);
        this.viewHolder = connectivityMessageBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ConnectivityMarginBinder binder = new ConnectivityMarginBinder(this.viewHolder, (Continuation) continuation);
        binder.value = obj;
        return (Continuation) binder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectivityMarginBinder) (Object) create((Insets) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Insets insets = (Insets) this.value;
        LinearLayout root = this.viewHolder.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams.bottomMargin != insets.bottom) {
                marginLayoutParams.bottomMargin = insets.bottom;
                root.setLayoutParams(marginLayoutParams);
            }
        }
        return Unit.INSTANCE;
    }
}
