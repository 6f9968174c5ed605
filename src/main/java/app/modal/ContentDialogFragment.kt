/*
 * Shows modal content full-screen as a dialog, using a ModalDependencies bundle looked up in the
 * push service registry by an id stored in the fragment arguments. onAttach fetches that bundle.
 * onCreateView binds a ScreenViewModel to an inflated layout, then loads and renders every item
 * from the modal component's content flow, with updateToolbar passed to the renderer as a
 * callback. If the lookup fails, modalDependencies stays unset: no view is built, and onResume
 * dismisses. onDetach always removes the registry entry.
 */
package app.modal

import app.constraint.ScreenBindingHolder
import app.content.WebContent
import app.dependencies.AppComponents
import app.dependencies.DependenciesProvider
import app.extensions.windowFocusChanges
import logging.Logger
import content.pipeline.ContentPipelineBase
import app.screen.ContentScreenState
import app.screen.Overlay
import app.screen.OverlayState
import content.viewmodel.ScreenViewModel
import app.stack.ContentRequest
import app.toolbar.BackNavigation
import app.toolbar.CloseNavigation
import app.toolbar.NoNavigation
import app.toolbar.ToolbarViewModel
import app.binding.ViewModelBinderMap
import app.binding.ViewModelBinder
import welbemex.kurogo.R
import welbemex.kurogo.application.KurogoApplication

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class ContentDialogFragment : DialogFragment(), ModalController {

    private val contentViewModel = ScreenViewModel()

    private val toolbarState = ContentScreenState()

    private val binderFactories: ViewModelBinderMap by inject()

    /**
     * Lazy because entryPointDependencies is only assigned in onAttach, so it must not be read
     * earlier. A null site config maps the indicator flag to false.
     */
    private val toolbarViewModel: ToolbarViewModel by lazy {
        ToolbarViewModel(
            entryPointDependencies.themeSource().map { it?.topNavigationBarTheme },
            entryPointDependencies.siteConfigFlow().map { it != null && it.showTestTargetIndicator }
        )
    }

    /**
     * Assigned only when the registry holds the id, so every later use checks isInitialized first
     * or runs after onCreateView has passed that check.
     */
    lateinit var modalDependencies: ModalDependencies

    lateinit var entryPointDependencies: AppComponents

    fun getModalComponent(): ContentPipelineBase = modalDependencies.component

    val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = context.applicationContext as KurogoApplication
        val requiredDependencies = DependenciesProvider.get(application)
        // Assigned before any early return, so onDetach can always read it.
        entryPointDependencies = requiredDependencies
        val registry = requiredDependencies.getPushService()

        // The argument is required, and the !! throws if it is absent.
        val registryItemId = requireArguments().getString("modalDependenciesRegistryId")!!
        // A missing entry logs a warning and returns early, leaving modalDependencies unset.
        val retrievedDependencies = registry.modalDependencies[registryItemId].also {
            if (it == null) {
                Logger.w("ID $registryItemId not registered")
            }
        }.also {
            Logger.d("Retrieved ModalDependencies for registryId $registryItemId: $it")
        } ?: return
        modalDependencies = retrievedDependencies
        retrievedDependencies.onAttached()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Theme_Kurago_Modal_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Returning null skips all binding and collection; onResume then dismisses the dialog.
        if (!::modalDependencies.isInitialized) return null

        val constraintLayout = contentViewModel.let { viewModel ->
            viewModel.updates.value = toolbarViewModel
            viewModel.apply {
                contentDialogFragmentProvider.value = toolbarState
            }
            // The binder is chosen by the ScreenViewModel class, and a missing factory throws
            // instead of showing an empty screen.
            val contentBinderFactory = binderFactories.binders[ScreenViewModel::class.java]
                ?: throw Exception(
                    "Unhandled ViewModel type: ${ScreenViewModel::class.java}, actual ViewModel: $viewModel"
                )
            val contentBinder = contentBinderFactory() as ViewModelBinder<ViewModel, ViewBinding>
            val screenBindingHolder = ScreenBindingHolder.inflate(layoutInflater)
            contentBinder.bind(lifecycleScope, screenBindingHolder, viewModel)
            screenBindingHolder.root
        }

        viewLifecycleScope.launch {
            // collectLatest cancels an unfinished load and render when newer content arrives, so
            // only the latest item reaches the screen.
            getModalComponent().source.content.collectLatest { content ->
                try {
                    val loadedContent = modalDependencies.loader.load(content)
                    // The renderer gets callbacks to dismiss, to reach the root view and to set
                    // the toolbar title.
                    val rendered = modalDependencies.renderer.render(
                        loadedContent,
                        toolbarState,
                        getModalComponent(),
                        { dismiss() },
                        { constraintLayout },
                        ::updateToolbar
                    )
                    // The dialog closes only when the renderer drew nothing and the screen state
                    // holds no content from d().
                    val screenState =
                        contentViewModel.contentDialogFragmentProvider.value as? ContentScreenState
                    // Nothing was rendered and the screen holds no content either
                    if (!rendered && screenState?.contentState?.d() == null) {
                        dismissAllowingStateLoss()
                    }
                } catch (error: Throwable) {
                    // A retry re-emits the same content as a Retry request on the loader's request
                    // flow; a failure shows an error instead of dismissing.
                    val retry: suspend () -> Unit = {
                        modalDependencies.loader.requests.emit(ContentRequest.Retry(listOf(content)))
                    }
                    viewLifecycleScope.launch {
                        toolbarState.showError(error, retry)
                    }
                }
            }
        }

        // Losing window focus puts up a standard overlay when the modal asks for one, and
        // regaining focus clears it to null.
        constraintLayout.windowFocusChanges()
            .onEach { hasFocus ->
                contentViewModel.overlay.value =
                    if (!hasFocus && modalDependencies.showsOverlay()) {
                        OverlayState(Overlay.Standard)
                    } else {
                        null
                    }
            }
            .launchIn(viewLifecycleScope)

        return constraintLayout
    }

    private fun updateToolbar(title: String) {
        val backStack = getModalComponent().backStack
        val content = backStack.currentEntry.value?.content
        // WebContent supplies its own urlConfig, while other content falls back to urlConfig().
        val urlConfig = (content as? WebContent)?.urlConfig ?: content?.urlConfig()
        val opensInternalBrowser = urlConfig?.parameter("_renvitro_nativebrowser") == "internal"
        val toolbar = toolbarViewModel
        toolbar.title.value = title
        // The internal-browser case is checked first, so it wins over Back. For example, a history
        // size of 2 without that parameter gives Back, which pops the stack, while a size of 1
        // gives NoNavigation.
        toolbar.navigation.value = when {
            opensInternalBrowser -> CloseNavigation { dismiss() }
            backStack.history.size.value > 1 -> BackNavigation { backStack.pop() }
            else -> NoNavigation
        }
    }

    override fun onResume() {
        super.onResume()

        // Dismisses only when onAttach never found the dependencies.
        if (::modalDependencies.isInitialized) return
        dismissAllowingStateLoss()
    }

    /**
     * Every dismiss path allows state loss, so closing after the state has been saved does not
     * throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun close() = dismiss()

    /**
     * The cast assumes the base dialog is a ComponentDialog. The back-press callback, tied to this
     * fragment's lifecycle, dismisses through the override.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as ComponentDialog).onBackPressedDispatcher.addCallback(this@ContentDialogFragment) {
                this@ContentDialogFragment.dismiss()
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismissed is only reached when onAttach found the entry.
        if (::modalDependencies.isInitialized) {
            modalDependencies.onDismissed()
        }
    }

    override fun onDetach() {
        super.onDetach()
        val registry = entryPointDependencies.getPushService()
        val registryId = requireArguments().getString("modalDependenciesRegistryId")!!
        // The entry is removed even if it was never found, and the second log prints whatever
        // remove returned, possibly null.
        registry.modalDependencies.remove(registryId).also {
            Logger.v("Cleared ID $registryId")
        }.also {
            Logger.d("Cleared ModalDependencies for registryId $registryId: $it")
        }
    }

    companion object FragmentFinder {
        /**
         * Looks the fragment up by the "content_dialog" tag in the activity's manager, and gives
         * null if none is there or it has another type.
         */
        fun AppCompatActivity.findFragment(): ContentDialogFragment? {
            return supportFragmentManager.fragments
                .find { fragment -> fragment.tag == "content_dialog" }
                    as? ContentDialogFragment
        }
    }

}
