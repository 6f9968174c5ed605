package app.dependencies;

import app.modal.ModalContentPresenter;

import app.network.PageRefreshOptions;

import site.SiteLocation;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class RequestHandler implements Z3.l_2 {
    public final int id;
    public final AppContainer container;

    public RequestHandler(AppContainer container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                {
                    SiteLocation location = (SiteLocation) o;
                    AppContainer container = this.container;
                    k3.b_2.d(container.coroutineScope, null, null,
                            new LocationSwitchDialogSuspend(container, location, null), 3);
                    return M3.m_2.a;
                }
            case 1:
                {
                    ContentStack contentStack = (ContentStack) o;
                    AppContainer container = this.container;
                    ModalContentPresenter presenter = container.secondaryPresenter();
                    return container.handleContentStack(contentStack,
                            new ForwardToHandlerL(1, presenter, ModalContentPresenter.class, "show",
                                    "show(Lmodolabs/kurogo/content/ContentRequest;)V", 0),
                            false);
                }
            default:
                {
                    PageRefreshOptions pageRefreshOptions = (PageRefreshOptions) o;
                    AppContainer container = this.container;
                    k3.b_2.d(container.coroutineScope, null, null,
                            new PageRefreshJob(container, pageRefreshOptions, null), 3);
                    return M3.m_2.a;
                }
        }
    }
}
