/*
 * A suspend lambda that receives Boolean busy values and shows or hides the busy box of a
 * connectivity message binding. Each call goes through create, which stores the value on a fresh
 * instance before invokeSuspend applies it.
 */
package app.content;

import android.view.View;
import app.databinding.ConnectivityMessageBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.ConnectivityMessageViewModelBinder$bind$3", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BusyVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ConnectivityMessageBinding viewHolder;

    public BusyVisibilityLambda(ConnectivityMessageBinding connectivityMessageBinding, Continuation<? super BusyVisibilityLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewHolder = connectivityMessageBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BusyVisibilityLambda busyVisibilityLambda = new BusyVisibilityLambda(this.viewHolder, (Continuation) continuation);
        busyVisibilityLambda.value = obj;
        return (Continuation) busyVisibilityLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BusyVisibilityLambda) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.value;
        View busyBox = this.viewHolder.busyBox;
        // Both checks throw on null. A binding without a busy box, or a null busy value, stops
        // here and never reaches setVisibility.
        Intrinsics.checkNotNullExpressionValue(busyBox, "busyBox");
        Intrinsics.checkNotNull(bool);
        // 0 is View.VISIBLE and 8 is View.GONE. TRUE shows the box; FALSE removes it so it takes
        // no layout space.
        busyBox.setVisibility(bool.booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
