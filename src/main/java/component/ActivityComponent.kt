package component

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.activity.TokenState
import app.content.ContentPipelineController
import app.content.ContentRequest
import app.dependencies.AppComponents
import app.dependencies.EntryPointDependenciesImpl
import app.lock.AppLockRepository
import app.login.LoginResponseHandler
import app.network.HttpRequestParams
import content.viewmodel.ScreenViewModel
import app.snackbar2.MessageHandle
import app.snackbar2.ShowBlock
import app.snackbar2.SnackbarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import renvitro.RenviTro
import welbemex.kurogo.application.KurogoApplication

/**
 * What the main activity needs from the application's dependency graph: the screen view model, the
 * content pipeline, URL navigation, activity results, the soft keyboard state, back presses and the
 * app-lock cover rule.
 */
class ActivityComponent(private val activity: AppCompatActivity) {

    private val dependencies = KurogoApplication.instance.appComponent as EntryPointDependenciesImpl

    /** The content pipeline; the activity starts it when it is created. */
    val pipeline: AppComponents get() = dependencies

    val viewModel: ScreenViewModel get() = dependencies.getScreenViewModel()

    /** Receives whether the soft keyboard is shown; the bottom navigation hides while it is. */
    @Suppress("UNCHECKED_CAST")
    val isKeyboardVisible: MutableStateFlow<Boolean> get() = dependencies.getKeyboardVisibility() as MutableStateFlow<Boolean>

    val navigator = Navigator()

    val activityResults = ActivityResults()

    private val exits = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Goes back in the content; with nothing left to go back to, the activity is closed. */
    fun onBackPressed() {
        if (!dependencies.contentPipeline.handleBack()) {
            exits.tryEmit(Unit)
        }
    }

    /** Closes the activity each time a back press finds no content to go back to. */
    suspend fun observeNavigation(activity: AppCompatActivity) {
        exits.asSharedFlow().collect { activity.finish() }
    }

    /** Shows each message the application sends to the screen. */
    suspend fun observeMessages(activity: AppCompatActivity) = coroutineScope {
        launch { showTransientMessages(activity, this) }
        dependencies.getEvents().filterIsInstance<String>().collect { message ->
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the first of the application's transient messages as a snackbar for as long as it is
     * pending: a message with an action offers it on the bar, one without is a note of work in
     * progress and shows the progress indicator.
     */
    private suspend fun showTransientMessages(activity: AppCompatActivity, scope: CoroutineScope) {
        val snackbars = dependencies.remoteFetcherLazy.value as SnackbarManager
        var shown: MessageHandle? = null
        dependencies.transientMessageHelper.messages
            .map { it.firstOrNull() }
            .distinctUntilChanged()
            .collect { message ->
                shown?.dismiss()
                shown = message?.let {
                    val config = SnackbarManager.Config(
                        message = it.message,
                        isProgress = it.action == null,
                        length = SnackbarManager.Indefinite,
                        action = it.action?.let { action -> SnackbarManager.Action(action.label, action.execute) },
                    )
                    ShowBlock(config, snackbars, activity).invoke(scope)
                }
            }
    }

    /** The content is hidden from the recent-apps list while an app lock is configured. */
    fun shouldHideContent(): Boolean {
        val repository = LoginResponseHandler.appLockRepository?.get() as AppLockRepository? ?: return false
        return repository.timeoutFlow.value != null
    }

    inner class Navigator {
        /** Opens [url] in the current tab's content. */
        fun navigate(url: RenviTro) {
            val rawUrl = url.description ?: return
            val request = ContentRequest(url, requestParams = HttpRequestParams(rawUrl, "GET", emptyMap(), false, null))
            ContentPipelineController.addContentRequest(dependencies.contentPipeline, request)
        }
    }

    inner class ActivityResults {
        /** Hands an activity result to whoever waits for it (location settings, web file chooser, login). */
        fun dispatch(result: TokenState) {
            dependencies.eventFlow.tryEmit(result)
        }
    }
}
