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

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.ScreenViewModelBinder$bind$12", f = "ScreenViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ScreenContentPadding extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pair;
    public final ScreenBindingHolder binding;

    public ScreenContentPadding(ScreenBindingHolder holder, Continuation<? super ScreenContentPadding> continuation) {
        super(2, (Continuation) continuation);
        this.binding = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScreenContentPadding screenContentPadding = new ScreenContentPadding(this.binding, (Continuation) continuation);
        screenContentPadding.pair = obj;
        return (Continuation<Unit>) (Continuation) screenContentPadding;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((ScreenContentPadding) (Object) create(pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair partition = (Pair) this.pair;
        boolean isAuthenticated = (Boolean) partition.getFirst();
        Insets x = (Insets) partition.getSecond();
        int n = isAuthenticated ? 0 : x.top;
        View frameLayout = this.binding.contentFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "contentFrame");
        frameLayout.setPadding(frameLayout.getPaddingLeft(), n, frameLayout.getPaddingRight(), frameLayout.getPaddingBottom());
        return Unit.INSTANCE;
    }
}
