package content.viewmodel;

import app.toolbar.ToolbarViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.ScreenViewModelBinder$bind$toolbar$1", f = "ScreenViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarStateSelector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ToolbarViewModel toolbar;
    public ScreenTypeViewModel screenType;

    public ToolbarStateSelector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object toolbarViewModel, Object screenTypeViewModel, Object continuation) {
        ToolbarStateSelector toolbarStateSelector = new ToolbarStateSelector(3, (Continuation) continuation);
        toolbarStateSelector.toolbar = (ToolbarViewModel) toolbarViewModel;
        toolbarStateSelector.screenType = (ScreenTypeViewModel) screenTypeViewModel;
        return toolbarStateSelector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ToolbarViewModel state = this.toolbar;
        ScreenTypeViewModel type = this.screenType;
        if (state != null && type == null) {
            return state;
        }
        return null;
    }
}
