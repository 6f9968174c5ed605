package app.dependencies;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.modal.ModalContentPresenter;

import app.network.UpdatedContentMessageRequest;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class NavigationHandler implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public NavigationHandler(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                {
                    ContentStack contentStack = (ContentStack) o;
                    EntryPointDependenciesImpl container = this.container;
                    ModalContentPresenter presenter = container.secondaryPresenter();
                    return container.handleContentStack(contentStack,
                            new ForwardToHandlerG(presenter),
                            true);
                }
            default:
                {
                    UpdatedContentMessageRequest messageRequest = (UpdatedContentMessageRequest) o;
                    EntryPointDependenciesImpl container = this.container;
                    BuildersKt.launch$default(container.coroutineScope, null, null,
                            new MessageRequestJob(container, messageRequest, null), 3, null);
                    return Unit.INSTANCE;
                }
        }
    }
}
