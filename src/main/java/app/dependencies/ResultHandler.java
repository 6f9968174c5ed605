package app.dependencies;

import renvitro.MutableUrlConfig;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class ResultHandler implements Z3.l_2 {
    public final int id;
    public final AppContainer container;

    public ResultHandler(AppContainer container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                {
                    ContentStack contentStack = (ContentStack) o;
                    return container.handleContentStack(contentStack, null, true);
                }
            default:
                {
                    MutableUrlConfig mutableUrlConfig = (MutableUrlConfig) o;
                    container.showMenu(mutableUrlConfig);
                    return M3.m_2.a;
                }
        }
    }
}
