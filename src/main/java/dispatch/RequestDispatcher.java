package dispatch;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends a content request on: to the tab content ({@link #toContent}) or to the modal presenter
 * ({@link #toModal}), in {@link #scope}.
 */
public final class RequestDispatcher {
    public final CoroutineScope scope;
    public final Function1 toContent;
    public final Function1 toModal;

    public RequestDispatcher(CoroutineScope scope, Function1 toContent, Function1 toModal) {
        this.scope = scope;
        this.toContent = toContent;
        this.toModal = toModal;
    }
}
