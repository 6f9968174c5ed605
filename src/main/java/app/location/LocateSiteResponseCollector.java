package app.location;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** Collects the locate-site responses for the controller and shows the switch dialog for each. */
public final class LocateSiteResponseCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow responseSource;
    public final LocateSiteController controller;

    public LocateSiteResponseCollector(Flow responseSource, LocateSiteController controller, Continuation<? super LocateSiteResponseCollector> continuation) {
        super(2, (Continuation) continuation);
        this.responseSource = responseSource;
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocateSiteResponseCollector(this.responseSource, this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocateSiteResponseCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (new LocationSwitchDialogCollector(this.responseSource, this.controller).invoke(this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
