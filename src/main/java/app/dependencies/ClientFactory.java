/*
 * Builds one of four container dependencies on each invoke call, chosen by id, and pulls its
 * collaborators from the container at that moment. Id 0 wires a communicate repository to the API
 * client's state and to a fetch function bound to the shared HTTP client. Id 1 builds a user menu
 * link resolver from both presenters and the content pipeline. Id 2 builds storage over the
 * container's context, and any other id binds page events. Every call constructs a new object, so
 * any caching is left to whoever holds this factory.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import okhttp3.OkHttpClient;
import kotlinx.coroutines.flow.StateFlow;
import android.content.Context;

import browser.PageEventBinder;

import api.response.SafeRequestKtKt;
import api.response.CommunicateRepository;

import app.content.ContentPipelineController;


import app.presenter.ContentPresenter;

import app.network.HttpClientProvider;

import page.PageEvent;

import storage.StorageDataSource;
import storage.StorageRepository;

import app.usermenu.UserMenuLinkResolver;

/**
 * Lazily creates one of the container's dependencies, selected by {@link #id}.
 */
public final class ClientFactory implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public ClientFactory(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    StateFlow communicateState = this.container.getApiClient().communicateState;
                    // The client is read once here and stays bound into the repository's fetch
                    // function.
                    OkHttpClient client = HttpClientProvider.getClient();
                    // Binds fetchResponse with the client as its first argument. What remains is a
                    // two-argument function of request params and continuation, which the
                    // repository calls.
                    SerializedResultReference getRequest = new SerializedResultReference(2, client,
                            SafeRequestKtKt.class, "fetchResponse",
                            "fetchResponse(Lokhttp3/OkHttpClient;Lapi/response/RequestParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            1);
                    return new CommunicateRepository(communicateState, (kotlin.jvm.functions.Function2) getRequest);
                }
            case 1:
                {
                    EntryPointDependenciesImpl container = this.container;
                    ContentPresenter primaryPresenter = container.primaryPresenter();
                    // Each presenter is wrapped so the resolver can show content in the primary or
                    // secondary presenter without holding the presenters themselves.
                    ForwardToHandlerG primaryShow = new ForwardToHandlerG(primaryPresenter);
                    ContentPresenter secondaryPresenter = container.secondaryPresenter();
                    ForwardToHandlerG secondaryShow = new ForwardToHandlerG(secondaryPresenter);
                    ContentPipelineController pipeline = container.getContentPipeline();
                    // A reference to the pipeline's insert-at-current-index method, which takes a
                    // request and a boolean. It is bound to the pipeline obtained on this call.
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
                    // The default branch covers every id from 3 upward.
                    Flow<PageEvent> pageEvents = this.container.pageEvents();
                    return new PageEventBinder(pageEvents);
                }
        }
    }
}
