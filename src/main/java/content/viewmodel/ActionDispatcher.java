/*
 * Adapts two single-argument callbacks into one Function1, chosen by kind. Kind 0 passes a URL
 * string to a WebViewViewModel's startDownload. Any other kind hands an unhandled load result to
 * ContentItemHandler, along with a toast callback bound to an EntryPointDependenciesImpl. Callers
 * must pair each kind with a target and an argument of the matching types, or the casts throw.
 */
package content.viewmodel;

import app.content.ContentItemHandler;
import app.dependencies.EntryPointDependenciesImpl;
import app.dependencies.ToastAdapter;
import content.pipeline.LoadResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActionDispatcher implements Function1 {

    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                WebViewViewModel vm = (WebViewViewModel) target;
                String url = (String) p0;
                vm.startDownload(url);
                return Unit.INSTANCE;
            }
            default: {
                EntryPointDependenciesImpl target = (EntryPointDependenciesImpl) this.target;
                LoadResult.NotHandled result = (LoadResult.NotHandled) p0;
                // The ToastAdapter is a reference to the target's showToast(int), so the handler
                // can show a message through that dependencies object.
                ContentItemHandler.handle(result, new ToastAdapter(
                        1, target, EntryPointDependenciesImpl.class, "showToast", "showToast(I)V", 0));
                return Unit.INSTANCE;
            }
        }
    }
}
