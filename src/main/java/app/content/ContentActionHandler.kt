/*
 * Routes content actions to the tab pipelines and the screen selection, and builds tab lists from
 * ids or app configs. Tab lists from addContentRequestForId or addContentRequestFromItem go to
 * addContentRequests, which opens pipeline tabs and then calls updateContentTabs. That builds the
 * bottom tab configs on the main thread and then raises loadingState. handleAction dismisses the
 * login presenter and sets bottom nav visibility before it acts on the action type. The init
 * blocks start collectors in coroutineScope as soon as the handler is constructed.
 */
package app.content

import api.sequencer.ApiSequencer
import api.sequencer.AppConfig
import api.sequencer.TabbedMenuResponse
import api.sequencer.EmptyMenuResponse
import app.bottomnav.BottomNavStateModel
import app.bottomnav.BottomNavigationViewModel
import app.bottomnav.BottomTabConfig
import app.bottomnav.Selection
import app.presenter.ContentPresenter
import app.network.LaunchUrlStore
import kotlinx.coroutines.flow.flowOf
import app.theme.SiteTheme
import app.usermenu.UserMenuKoinComponent
import content.viewmodel.AuthScreenType
import content.viewmodel.BrowserViewModel
import content.viewmodel.NavigationMenuViewModel
import content.viewmodel.ScreenTypeViewModel
import content.viewmodel.ScreenViewModel
import renvitro.RenviTroCreator
import accessibility.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class ContentActionHandler(
    internal val coroutineScope: CoroutineScope,
    internal val apiSequencer: ApiSequencer, val multi: ContentPipelineController, private val multi2: PipelineController,
    private val loginContext: LoginWorkflowDependencies,
    private val modalContentPresenter: ContentPresenter,
    private val loginContentPresenter: ContentPresenter,
    private val siteRequestRepository: LaunchUrlStore,
    private val siteTheme: Flow<SiteTheme>,
    private val userMenuPresenter: UserMenuKoinComponent,
    internal val screenViewModel: ScreenViewModel,
    internal val tabbedContentViewModel: BrowserViewModel,
    @JvmField val bottomNavigationViewModel: BottomNavigationViewModel,
    @JvmField val contentTabBottomNavigationViewModel: BottomNavStateModel,
    internal val navigationMenuViewModel: NavigationMenuViewModel,
    private val messagingTheme: Flow<Selection>,
    private val settings: PageState
) {

    private val isBusy = AtomicBoolean(false)

    init {
        // Each finished native login is applied: logout token, user attributes, app-lock policy, session data.
        coroutineScope.launch {
            loginContext.loginRequestState.filterIsInstance<app.login.LoginState.FinishedState>().collect { LoginResponses(loginContext)(it) }
        }
    }

    fun clearSelection() {
        screenViewModel.selection.value = null
    }

    /**
     * Pairs the latest request state with the latest messaging selection and emits again when
     * either source changes.
     */
    val loginItemState = combine(apiSequencer.requestState, messagingTheme) { authState, messagingTabConfig ->
        Pair(authState, messagingTabConfig)
    }

    /**
     * Starts false and becomes true only after bottom tabs are configured; outside code reads it
     * through loadingFlow.
     */
    internal val loadingState = MutableStateFlow(false)

    val loadingFlow = loadingState.asStateFlow()

    suspend fun addContentRequestForId(id: String) {
        val rootUrl = RenviTroCreator.create(id)
        // When RenviTroCreator returns null for the id, an empty list is passed on; otherwise a
        // single tab with a blank id, label and icon is built.
        val tabs = rootUrl?.let { listOf(ApiCacheKeyPolicyAlt(id = "", label = "", rootUrl = it, iconId = "")) } ?: emptyList()
        addContentRequests(tabs)
        // Selection is cleared only after the tabs have been added and the bottom bar configured.
        clearSelection()
    }

    suspend fun addContentRequests(list: List<ApiCacheKeyPolicyAlt>) {
        // Pair each tab's root URL with its id
        val tabs = list.map { TabConfig(it.rootUrl, it.id) }

        // Pipeline tabs are opened before the bottom bar is rebuilt from the same list.
        multi.addNewContentTabs(tabs)
        updateContentTabs(list)
    }

    suspend fun updateContentTabs(list: List<ApiCacheKeyPolicyAlt>) {
        val argh: List<BottomTabConfig> = list.map {
            // Only a tab whose id is exactly "messaging" follows the messaging selection flow;
            // every other tab gets a constant NoneSelection.
            if (it.id == "messaging") {
                BottomTabConfig(it, messagingTheme)
            } else {
                BottomTabConfig(it, flowOf(Selection.NoneSelection.INSTANCE))
            }
        }
        configureBottomNavigation(argh)
        // Set after configureBottomNavigation returns, so the main-thread setup has finished
        // first.
        loadingState.value = true
    }

    /** Builds the bottom tab bar from the tab configurations on the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun configureBottomNavigation(tabs: List<BottomTabConfig>?) {
        // A null list becomes empty, and the tabs are copied into a new ArrayList that the lambda
        // runs on as the withContext block.
        withContext(Dispatchers.Main, BottomNavigationLambda(this, ArrayList(tabs.orEmpty()), null) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun addContentRequestFromItem(item: AppConfig) {
        val responseBase = item.tabs
        // Tabbed responses keep only TabInfo entries with a non-null id, title and icon name and a
        // root URL that RenviTroCreator accepts. Other responses use homeUrl, or rootUrl when
        // homeUrl is null, as one unnamed tab.
        val tabbedAsList = when (responseBase) {
            is TabbedMenuResponse -> responseBase.tabInfos.filterIsInstance<api.sequencer.TabInfo>().mapNotNull { tab ->
                val rootUrl = RenviTroCreator.create(tab.rootUrl)
                if (tab.id != null && tab.title != null && rootUrl != null && tab.iconName != null) {
                    ApiCacheKeyPolicyAlt(tab.id, tab.title, rootUrl, tab.iconName)
                } else {
                    null
                }
            }
            else -> RenviTroCreator.create(item.homeUrl ?: item.rootUrl)?.let { listOf(ApiCacheKeyPolicyAlt("", "", it, "")) } ?: emptyList()
        }
        // An empty list still reaches addContentRequests, so the bottom bar is rebuilt empty and
        // loadingState still turns true.
        addContentRequests(tabbedAsList)
    }

    suspend fun handleAction(action: ContentAction) {

        // Dismiss login fragment if it's showing.
        loginContentPresenter.dismiss()


        // Bottom nav items are hidden only for the login screen action and shown for every other
        // action.
        bottomNavigationViewModel.setAllItemsVisibility(when (action) {
            is LoginScreenAction -> false
            else -> true
        })


        when (action) {
            LoginScreenAction -> {
                // The login screen is shown by setting the selection, which this branch leaves
                // set, unlike the others.
                screenViewModel.selection.value = ScreenTypeViewModel(AuthScreenType.LoginType.INSTANCE)

            }
            is OpenContentIdAction -> {

                // A null id does nothing, and the selection is then not cleared.
                action.id?.let { id ->
                    addContentRequestForId(id)
                }
            }
            is RequestContentAction -> {
                // The refresh job is launched in the controller's scope and not awaited, so it
                // runs alongside adding the request.
                multi.scope.launch { RefreshContentJob(multi)() }
                action.request?.let { request -> ContentPipelineController.addContentRequest(multi, request) }
                clearSelection()
            }
            is ItemAction -> {
                addContentRequestFromItem(action.item)
                clearSelection()
            }
            RefreshAllAction -> {
                multi.scope.launch { RefreshAllToRootContent(multi)() }
                clearSelection()
            }
            is DismissAction -> {

                // If activeIndex is out of range, no navigation happens, but the selection is
                // still cleared.
                val pipeline = multi.pipelineState.value.let { it.pipelines.getOrNull(it.activeIndex) }
                pipeline?.navigator?.goBack()
                clearSelection()
            }
        }

    }

    /** The tab pages' controller, to reach the page on screen. */
    val webViewProvider: PipelineController get() = multi2

    /**
     * Kotlin runs init blocks and property initializers top to bottom, so every property above
     * exists when these collectors start.
     */
    init {
        coroutineScope.launch {
            ContentInitCoroutine(app.toolbar.ToolbarViewModel(siteTheme.map { it.topNavigationBarTheme }, navigationMenuViewModel.selectedStateLive.asFlow(),
                MutableStateFlow(null), apiSequencer.siteConfigState.map { it != null }, settings))
        }
        coroutineScope.launch { ResponseCollector(this@ContentActionHandler)(this) }
        coroutineScope.launch { StatusCollector(this@ContentActionHandler)(this) }
    }
}
