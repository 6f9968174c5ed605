package app.dependencies;

import android.content.Context;

import browser.PageEventBinder;

import communicate.CommunicateApi;
import api.response.CommunicateRepository;

import app.content.ContentPipelineController;
import content.FlowProvider;

import app.modal.ModalContentPresenter;

import network.HttpClients;

import page.PageEvent;

import storage.StorageDataSource;
import storage.StorageRepository;

import app.usermenu.UserMenuLinkResolver;

/**
 * Lazily creates one of the container's dependencies, selected by {@link #id}.
 */
public final class ClientFactory implements Z3.a_2 {
    public final int id;
    public final AppContainer container;

    public ClientFactory(AppContainer container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                {
                    app.flow.W_2 communicateState = this.container.siteRepository().communicateState;
                    FlowProvider flowProvider = new FlowProvider(communicateState, 2);
                    A5.A_2 client = HttpClients.getClient();
                    SerializedResultReference getRequest = new SerializedResultReference(2, client,
                            CommunicateApi.class, "communicateGetRequest",
                            "communicateGetRequest(Lokhttp3/OkHttpClient;Lmodolabs/kurogo/api/updated/communicate/CommunicateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            1);
                    return new CommunicateRepository(flowProvider, getRequest);
                }
            case 1:
                {
                    AppContainer container = this.container;
                    ModalContentPresenter primaryPresenter = container.primaryPresenter();
                    TermsAcceptReference primaryShow = new TermsAcceptReference(1, primaryPresenter,
                            ModalContentPresenter.class, "show",
                            "show(Lmodolabs/kurogo/content/ContentRequest;)V", 0);
                    ModalContentPresenter secondaryPresenter = container.secondaryPresenter();
                    ConsentReference secondaryShow = new ConsentReference(1, secondaryPresenter,
                            ModalContentPresenter.class, "show",
                            "show(Lmodolabs/kurogo/content/ContentRequest;)V", 0);
                    ContentPipelineController pipeline = container.contentPipeline();
                    ModuleUpdateReference addToPipeline = new ModuleUpdateReference(1, pipeline,
                            ContentPipelineController.class, "addContentRequestToPipelineAtCurrentIndex",
                            "addContentRequestToPipelineAtCurrentIndex(Lmodolabs/kurogo/content/ContentRequest;Z)V", 0);
                    return new UserMenuLinkResolver(primaryShow, secondaryShow, addToPipeline);
                }
            case 2:
                {
                    Context context = this.container.context;
                    StorageDataSource dataSource = new StorageDataSource(context);
                    return new StorageRepository(dataSource);
                }
            default:
                {
                    m4.f_2<PageEvent> pageEvents = this.container.pageEvents();
                    return new PageEventBinder(pageEvents);
                }
        }
    }
}
