/*
 * Builds content pipeline pieces from the dependency component, or detaches a view's inset
 * listener, depending on kind. Kinds 0 to 2 cast the stored object to EntryPointDependenciesImpl
 * and return a request pipeline creator, an aggregator over two pipeline controllers, and the API
 * sequencer. Any other kind casts it to ViewGroup and returns Unit, so the stored object must
 * match the kind or invoke fails with a ClassCastException.
 */
package app.dependencies;

import androidx.core.view.ViewCompat;
import android.view.ViewGroup;

import api.sequencer.ApiSequencer;
import api.sequencer.ContentRequester;
import app.content.ContentAggregator;
import app.content.PipelineController;
import app.location.LocationSource;
import app.network.LaunchUrlStore;
import content.pipeline.ContentRequestPipelineCreator;
import stack.ContentRequestViewModelLookup;
import token.TokenProvider;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentFactory implements Function0 {
    public final int kind;
    /**
     * Typed as Object because the default branch needs a ViewGroup while the numbered branches
     * need the dependency component.
     */
    public final Object component;

    public ContentFactory(Object component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object component = this.component;
        switch (kind) {
            case 0:
                {
                    EntryPointDependenciesImpl dependencies = (EntryPointDependenciesImpl) component;
                    // Wires the creator to both the main content stack holder and the modal stack
                    // holder, with every lambda helper built with index 0.
                    return new ContentRequestPipelineCreator(dependencies.coroutineScope,
                            new LoginStateHandler(dependencies),
                            new ContentStackLambdas(dependencies, 0), new ContentStackStateLambdas(dependencies, 0),
                            (ContentRequestViewModelLookup) dependencies.contentStackHolderLazy.getValue(),
                            (ContentRequestViewModelLookup) dependencies.modalStackHolderLazy.getValue(), new ContentStackDoneLambdas(dependencies, 0));
                }
            case 1:
                {
                    EntryPointDependenciesImpl dependencies = (EntryPointDependenciesImpl) component;
                    // The multi-content controller comes first in the sources array, followed by
                    // the main content pipeline.
                    Object[] sources = {(PipelineController) dependencies.multiContentLazy.getValue(), dependencies.getContentPipeline()};
                    return new ContentAggregator(sources);
                }
            case 2:
                {
                    EntryPointDependenciesImpl dependencies = (EntryPointDependenciesImpl) component;
                    // The null arguments leave those constructor slots empty. The last two
                    // arguments are function references, one to the component's
                    // requireInternetConnectionWithMessage and one to the token provider's
                    // getToken; both are suspending, as the Continuation parameter in their
                    // signatures shows.
                    return new ApiSequencer(dependencies.context, dependencies.coroutineScope, dependencies.getResourceProvider(),
                            (ContentRequester) dependencies.contentRequesterLazy.getValue(),
                            (LocationSource) dependencies.locationSourceLazy.getValue(),
                            (LaunchUrlStore) dependencies.launchUrlStoreLazy.getValue(), dependencies.localSettingsStore,
                            null, null, null, dependencies.getErrorHandler(), null,
                            new PrefetchAllReference(1, dependencies, EntryPointDependenciesImpl.class,
                            "requireInternetConnectionWithMessage",
                            "requireInternetConnectionWithMessage(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            0),
                            new StatusCheckReference(1, (TokenProvider) dependencies.tokenProviderLazy.getValue(), TokenProvider.class,
                            "getToken", "getToken(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
                }
            default:
                {
                    ViewGroup group = (ViewGroup) component;
                    // Passing null removes any inset listener set earlier on this view group.
                    ViewCompat.setOnApplyWindowInsetsListener(group, null);
                    return Unit.INSTANCE;
                }
        }
    }
}
