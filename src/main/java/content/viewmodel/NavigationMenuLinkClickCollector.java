/*
 * Passes a click on a navigation menu link to the link's onClick callback, as a coroutine block
 * that NavigationMenuLinkBinder launches for each Unit event. It reads the lazily parsed target
 * and calls onClick only when that target is non-null.
 */
package content.viewmodel;

import renvitro.MutableUrlConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.NavigationMenuLinkViewModelBinder$bind$1", f = "NavigationMenuLinkViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuLinkClickCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationMenuLinkViewModel $link;

    public NavigationMenuLinkClickCollector(NavigationMenuLinkViewModel navigationMenuLinkViewModel, Continuation<? super NavigationMenuLinkClickCollector> continuation) {
        super(2, (Continuation) continuation);
        this.$link = navigationMenuLinkViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NavigationMenuLinkClickCollector(this.$link, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NavigationMenuLinkClickCollector) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The first read of selectedItem runs LinkTarget, which parses linkUrl. Later clicks reuse
        // the cached result, including a null one, so a link with no usable URL never calls
        // onClick.
        MutableUrlConfig mutableUrlConfig = (MutableUrlConfig) this.$link.selectedItem.getValue();
        if (mutableUrlConfig != null) {
            this.$link.onClick.invoke(mutableUrlConfig);
        }
        return Unit.INSTANCE;
    }
}
