package content.viewmodel;

import android.view.View;
import databinding.ScreenBindingHolder;
import androidx.core.graphics.Insets;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.ScreenViewModelBinder$bind$5", f = "ScreenViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ScreenPaddingUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pair;
    public final ScreenBindingHolder binding;

    public ScreenPaddingUpdater(ScreenBindingHolder holder, Continuation<? super ScreenPaddingUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScreenPaddingUpdater screenPaddingUpdater = new ScreenPaddingUpdater(this.binding, (Continuation) continuation);
        screenPaddingUpdater.pair = obj;
        return (Continuation<Unit>) (Continuation) screenPaddingUpdater;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((ScreenPaddingUpdater) (Object) create(pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair partition = (Pair) this.pair;
        boolean isAuthenticated = (Boolean) partition.getFirst();
        Insets x = (Insets) partition.getSecond();
        ScreenBindingHolder holder = this.binding;
        if (!isAuthenticated) {
            View root = holder.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            int bottom = x.bottom;
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), bottom);
        } else {
            View root = holder.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), 0);
        }
        return Unit.INSTANCE;
    }
}
