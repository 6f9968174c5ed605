/*
 * Builds, for each content stack, an ordered list of kgo URL content request handlers and wraps it
 * together with caller-supplied scheme handlers in a ContentRequestHandlerRegistry. The factory
 * holds the shared dependencies and hands each handler only the ones it uses. Several handlers
 * share the same coroutine scope and launch URL store. The cached-token login handler receives a
 * function built around the companion's createBiometricAuthenticationChallengeUi, which reaches
 * the current activity and scope through the factory passed to it.
 */
package velriren

import android.content.Context
import api.sequencer.SitesResponse
import app.content.ContentRequest
import app.content.DownloadCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.login2.LoginParamsHandler
import requesthandler.ContentRequestHandler
import requesthandler.ContentRequestHandlerRegistry
import stack.ContentStack
import app.activity.ActivityLifecycleMonitor
import app.dependencies.ClearDataAdapter
import app.dependencies.IntegerMappingFlow
import app.dependencies.RequestHandlerAdapterAlt
import app.dependencies.SwitchTabAdapter
import app.dependencies.ValueGetterAdapter
import app.network.LaunchUrlStore
import app.login.LoginFlow

/**
 * Creates the content request handlers of the kgo URLs and chains them for one content stack.
 */
class RenviTroContentRequestHandlerDefaultFactory(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val loginParamsHandler: LoginParamsHandler,
    private val siteRequestRepository: LaunchUrlStore,
    private val sitesApiResponse: StateFlow<SitesResponse?>,
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val contentDownloader: DownloadCoordinator,
    private val handlerDependency: ContentRequestHandler,
    private val resultCallback: (ContentRequest) -> Unit,
    private val browserPreferences: IntegerMappingFlow,
    requestHandlerAdapter: RequestHandlerAdapterAlt,
    valueGetterAdapter: ValueGetterAdapter,
    clearDataAdapter: ClearDataAdapter
) {

    companion object {
        /**
         * The factory comes in as the first argument because a companion function has no factory
         * instance of its own.
         */
        @JvmStatic
        suspend fun createBiometricAuthenticationChallengeUi(
            factory: RenviTroContentRequestHandlerDefaultFactory,
            url: String,
            callback: (String) -> Unit,
            errorHandler: (String) -> Unit
            ): LoginFlow {
            // May suspend until the lifecycle monitor yields the current activity, which hosts the
            // login flow.
            val activity = factory.activityLifecycleMonitor.getActivity()
            val coroutineScope = factory.coroutineScope
            // The login flow runs on the factory's scope and reports through callback on success
            // or errorHandler on failure.
            return LoginFlow(activity, coroutineScope, url, callback, errorHandler)
        }
    }

    /**
     * The handler chain of [contentStack]: the kgo URL handlers, specific conditions first, then
     * [urlSchemeHandlers] in their order.
     */
    fun createContentRequestHandler(
        contentStack: ContentStack,
        tabIndexResolver: (String) -> Int?,
        switchTab: SwitchTabAdapter,
        urlSchemeHandlers: List<ContentRequestHandler>
    ): ContentRequestHandlerRegistry {
        // The cast turns the RenviTroLoader into the suspend function type the cached-token login
        // handler expects. The loader carries this factory, the class, and the name and JVM
        // signature of createBiometricAuthenticationChallengeUi. Function types are erased at
        // runtime, so the cast is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val handlers = listOf(
            // A login URL with a cached encrypted token logs in behind the biometric challenge.
            login.CachedTokenLoginRenviTroContentRequestHandler(
                context,
                coroutineScope,
                loginParamsHandler,
                RenviTroLoader(
                    4, this, RenviTroContentRequestHandlerDefaultFactory::class.java,
                    "createBiometricAuthenticationChallengeUi",
                    "createBiometricAuthenticationChallengeUi(Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                ) as suspend (String, (String) -> Unit, (String) -> Unit) -> LoginFlow,
            ),
            DownloadRenviTroContentRequestHandler(contentDownloader::startDownload),
            PluginRenviTroContentRequestHandler(coroutineScope, activityLifecycleMonitor::getActivity) {},
            StackedContentRequestHandler(contentStack, tabIndexResolver, switchTab),
            SiteSwitchRenviTroContentRequestHandler(siteRequestRepository, sitesApiResponse, coroutineScope),
            AppSwitchRenviTroContentRequestHandler(siteRequestRepository, coroutineScope),
            ContactRenviTroContentRequestHandler(context),
            IntentRenviTroContentRequestHandler(context),
            NativeRenviTroContentRequestHandler(handlerDependency, activityLifecycleMonitor.currentActivityFlow),
            InternalBrowserRenviTroContentRequestHandler(resultCallback),
            ExternalBrowserRenviTroContentRequestHandler(coroutineScope, activityLifecycleMonitor::getActivity, browserPreferences),
        )
        // Each call builds new handler instances. The eleven built-in handlers come first in the
        // combined list, and urlSchemeHandlers follow in their given order.
        return ContentRequestHandlerRegistry(handlers + urlSchemeHandlers)
    }
}
