/*
 * A suspend lambda that sets up the toolbar from the depth of a content stack. The navigation
 * source and the title flag are both derived from the stack's current size. create copies the
 * toolbar view model and the stack into a fresh instance for each run.
 */
package app.content;

import app.actions.ContentStackAction;
import app.toolbar.DrawerNavigation;
import app.toolbar.NoNavigation;
import app.toolbar.ToolbarViewModel;
import stack.ContentStack;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "welbemex.kurogo.content.Multi2$updateToolbar$2", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class UpdateToolbarLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolbarViewModel toolbarViewModel;
    public final ContentStack state;

    // The first argument becomes the toolbar view model and the second becomes the stack.
    public UpdateToolbarLambda(ToolbarViewModel contentBackStack, ContentStack toolbarViewModel2, Continuation<? super UpdateToolbarLambda> continuation) {
        super(2, (Continuation) continuation);
        this.toolbarViewModel = contentBackStack;
        this.state = toolbarViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UpdateToolbarLambda(this.toolbarViewModel, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateToolbarLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        // A stack deeper than one entry gets drawer navigation wrapping a stack action with
        // argument 1. A stack with one entry, or an empty one, gets no navigation.
        toolbarViewModel.navigationSource.setValue(((Number) this.state.getSizeState().getValue()).intValue() > 1 ? new DrawerNavigation(new ContentStackAction(this.state, 1)) : NoNavigation.none);
        ToolbarViewModel toolbarViewModel2 = this.toolbarViewModel;
        // The title is enabled only at exactly one entry: size 1 enables it, while sizes 0 or 3
        // disable it.
        toolbarViewModel2.titleEnabled.setValue(((Number) this.state.getSizeState().getValue()).intValue() == 1);
        return Unit.INSTANCE;
    }
}
