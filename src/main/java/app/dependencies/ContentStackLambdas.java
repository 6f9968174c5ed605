package app.dependencies;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityLifecycleMonitor;
import app.content.ContentRequestState;
import app.content.DownloadCoordinator;
import app.content.JavaScriptPostInterceptHelper;
import app.content.RequestHandlerBundle;
import app.urlscheme.ContentRequestDispatchFunction;
import app.urlscheme.ContentRequestFunction;
import app.urlscheme.ContentRequestHandlerFunction;
import app.urlscheme.DataUrlSchemeContentRequestHandler;
import app.urlscheme.PluginHttpUrlSchemeContentRequestHandler;
import app.urlscheme.ServerSettingsUrlSchemeHandler;
import app.urlscheme.WebCalUrlSchemeContentRequestHandler;
import app.urlscheme.WebContentHttpUrlSchemeContentRequestHandler;

import kotlin.jvm.functions.Function1;

import requesthandler.ContentRequestHandler;
import requesthandler.ContentRequestHandlerRegistry;

import stack.ContentStack;

import velriren.RenviTroContentRequestHandlerDefaultFactory;

/**
 * Kind 0: the handler chain of a tab's content stack. Kind 1: a tab id to its index in the site's tab list.
 */
public final class ContentStackLambdas implements Function1 {
    public final EntryPointDependenciesImpl dependencies;
    public final int kind;

    public ContentStackLambdas(EntryPointDependenciesImpl dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        EntryPointDependenciesImpl dependencies = this.dependencies;
        switch (this.kind) {
            case 0:
                return createBundle(dependencies, (ContentStack) obj);
            default:
                return dependencies.tabIndexFor((String) obj);
        }
    }

    /**
     * The kgo URL handlers of the stack, then the URL-scheme handlers; the web-content handler and the
     * script post intercept share one request state.
     */
    public static RequestHandlerBundle createBundle(EntryPointDependenciesImpl dependencies, ContentStack stack) {
        return createBundle(dependencies, stack, dependencies.getRequestHandlerFactory(), true);
    }

    /**
     * The chain of the stack as above, with the kgo URL handlers of the given factory; when switchTabs is
     * false, links to another tab's page stay in this stack.
     */
    public static RequestHandlerBundle createBundle(EntryPointDependenciesImpl dependencies, ContentStack stack,
            RenviTroContentRequestHandlerDefaultFactory factory, boolean switchTabs) {
        ContentRequestState state = new ContentRequestState();
        ActivityLifecycleMonitor monitor = dependencies.getActivityLifecycleMonitor();
        DownloadCoordinator downloads = (DownloadCoordinator) dependencies.downloadCoordinator.getValue();
        List<ContentRequestHandler> urlSchemeHandlers = new ArrayList<>();
        urlSchemeHandlers.add(new DataUrlSchemeContentRequestHandler());
        urlSchemeHandlers.add(new ServerSettingsUrlSchemeHandler(dependencies.coroutineScope, new AppResetFactory(dependencies, 3),
                new ContentRequestHandlerFunction(1, monitor, ActivityLifecycleMonitor.class,
                        "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)));
        urlSchemeHandlers.add(new PluginHttpUrlSchemeContentRequestHandler(dependencies.coroutineScope,
                new ContentRequestDispatchFunction(1, monitor, ActivityLifecycleMonitor.class,
                        "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0),
                new RequestHandlerAdapterAlt(1, dependencies, EntryPointDependenciesImpl.class, "emitContentState",
                        "emitContentState(Lapp/content/ContentEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)));
        urlSchemeHandlers.add(new WebCalUrlSchemeContentRequestHandler(new ContentRequestFunction(1, downloads, DownloadCoordinator.class,
                "startDownload", "startDownload(Lapp/content/ContentRequest;)Ljava/lang/Object;", 0, 0)));
        // The page's web bridge requests (garlelix: links): page state changes, then native actions (which take any other).
        urlSchemeHandlers.add(new app.garlelix.PageStateChangeGarleLixContentRequestHandler(dependencies.coroutineScope,
                dependencies.getApiClient().pageStateChanges));
        urlSchemeHandlers.add(new app.garlelix.JavaScriptGarleLixContentRequestHandler(dependencies.coroutineScope,
                (app.location.LocationSource) dependencies.locationSourceLazy.getValue(),
                new InterceptAdapter(1, monitor, ActivityLifecycleMonitor.class, "getActivity",
                        "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)));
        urlSchemeHandlers.add(new WebContentHttpUrlSchemeContentRequestHandler(stack, state));
        Function1 tabIndexResolver = switchTabs ? new ContentStackLambdas(dependencies, 1) : tabId -> null;
        ContentRequestHandlerRegistry chain = factory.createContentRequestHandler(stack,
                tabIndexResolver,
                new SwitchTabAdapter(2, dependencies, EntryPointDependenciesImpl.class, "requestSwitchTab",
                        "requestSwitchTab(Ljava/lang/Integer;Lapp/content/ContentRequest;)V", 0),
                urlSchemeHandlers);
        return new RequestHandlerBundle(chain, new JavaScriptPostInterceptHelper(state));
    }
}
