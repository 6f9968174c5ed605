package app.dependencies;

import app.content.AddContentRequestJob;
import app.content.ContentPipelineController;
import content.WebContentRequest;

import app.modal.ModalContentPresenter;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class ContentHandler implements Z3.l_2 {
    public final int id;
    public final AppContainer container;

    public ContentHandler(AppContainer container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0:
                {
                    ContentStack contentStack = (ContentStack) o;
                    AppContainer container = this.container;
                    ModalContentPresenter presenter = container.primaryPresenter();
                    return container.handleContentStack(contentStack,
                            new SubmitReference(1, presenter, ModalContentPresenter.class, "show",
                                    "show(Lmodolabs/kurogo/content/ContentRequest;)V", 0),
                            true);
                }
            default:
                {
                    WebContentRequest contentRequest = (WebContentRequest) o;
                    ContentPipelineController pipeline = this.container.contentPipeline();
                    k3.b_2.d(pipeline.coroutineScope, null, null,
                            new AddContentRequestJob(pipeline, 0, false, contentRequest, null), 3);
                    return M3.m_2.a;
                }
        }
    }
}
