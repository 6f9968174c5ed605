package velriren

import android.content.Context
import api.sequencer.SitesResponse
import content.ContentRequest
import app.content.DownloadCoordinator
import dependencies.HandlerDependency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import login.LoginParamsHandler
import app.activity.ActivityLifecycleMonitor
import app.dependencies.ClearDataAdapter
import app.dependencies.IntegerMappingFlow
import app.dependencies.RequestHandlerAdapterAlt
import app.dependencies.ValueGetterAdapter
import app.network.LaunchUrlStore
import app.login.LoginFlow

class RenviTroLoginLauncher(
    coroutineScope: CoroutineScope,
    context: Context,
    private val loginParamsHandler: LoginParamsHandler,
    siteRequestRepository: LaunchUrlStore,
    private val sitesApiResponse: StateFlow<SitesResponse>,
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    contentDownloader: DownloadCoordinator,
    handlerDependency: HandlerDependency,
    private val resultCallback: (ContentRequest) -> Unit,
    browserPreferences: IntegerMappingFlow,
    requestHandlerAdapter: RequestHandlerAdapterAlt,
    valueGetterAdapter: ValueGetterAdapter,
    clearDataAdapter: ClearDataAdapter
) {

    companion object {
        suspend fun awaitLoginParams(
            launcher: RenviTroLoginLauncher,
            url: String?,
            resultHandler: (Any) -> Any,
            errorHandler: (Any) -> Any
            ): LoginFlow {
            val activity = launcher.activityLifecycleMonitor.getActivity()
            val coroutineScope = launcher.coroutineScope
            return LoginFlow(activity, coroutineScope, url, resultHandler, errorHandler)
        }
    }

    private val coroutineScope: CoroutineScope = coroutineScope



}
