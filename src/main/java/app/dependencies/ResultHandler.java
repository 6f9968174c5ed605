/*
 * Two container callbacks chosen by id. Id 0 hands a content stack to the container with no
 * presenter and a true flag. Any other id asks the container to show a menu for a URL
 * configuration.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import renvitro.MutableUrlConfig;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class ResultHandler implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public ResultHandler(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                {
                    ContentStack contentStack = (ContentStack) o;
                    // The null argument means no show target is supplied; how that case is handled
                    // is left to the container's stack handling.
                    return container.handleContentStack(contentStack, null, true);
                }
            default:
                {
                    MutableUrlConfig mutableUrlConfig = (MutableUrlConfig) o;
                    container.showMenu(mutableUrlConfig);
                    return Unit.INSTANCE;
                }
        }
    }
}
