/*
 * Shows modal content full-screen as a dialog, using a ModalDependencies bundle looked up in the
 * push service registry by an id stored in the fragment arguments. onAttach fetches that bundle.
 * onCreateView binds a ScreenViewModel to an inflated layout, then loads and renders every item
 * from the modal component's content flow, with updateToolbar passed to the renderer as a
 * callback. If the lookup fails, modalDependencies stays unset: no view is built, and onResume
 * dismisses. onDetach always removes the registry entry.
 */
package app.modal

import databinding.ScreenBindingHolder
import app.dependencies.AppComponents
import app.dependencies.DependenciesProvider
import app.extensions.windowFocusChanges
import logging.Logger
import content.pipeline.ContentPipelineBase
import content.pipeline.ScopedContentPipeline
import content.viewmodel.ContentViewModel
import screen.Cover
import screen.CoverType
import content.viewmodel.ScreenViewModel
import app.content.BaseContentRequest
import renvitro.MutableUrlConfig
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
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class ContentDialogFragment : DialogFragment(), ModalController {

    private val contentViewModel = ScreenViewModel()

    private val toolbarState = ContentViewModel()

    /** The URL config of the modal's current page; the toolbar takes its title from it. */
    private val currentUrlConfig = MutableStateFlow<MutableUrlConfig?>(null)

    private val binderFactories: ViewModelBinderMap by inject()

    /**
     * Lazy because entryPointDependencies is only assigned in onAttach, so it must not be read
     * earlier. A null site config maps the indicator flag to false.
     */
    val toolbarViewModel: ToolbarViewModel by lazy {
        ToolbarViewModel(
            entryPointDependencies.themeSource().map { it?.topNavigationBarTheme },
            flowOf(NoNavigation.none),
            currentUrlConfig,
            modalDependencies.siteConfigFlow.map { it != null },
            entryPointDependencies.getPageState(),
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
            viewModel.toolbar.value = toolbarViewModel
            viewModel.apply {
                tabbedContent.value = toolbarState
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
            getModalComponent().pipeline.stackState.collectLatest { content ->
                val request = content as? BaseContentRequest ?: return@collectLatest
                try {
                    // The router loads the page into the modal's content view model; it gets
                    // callbacks to reach the root view and to update the toolbar.
                    val rendered = loadContent(request, constraintLayout)
                    updateToolbar()
                    // The dialog closes only when the router showed nothing and the screen state
                    // holds no content either.
                    val screenState =
                        contentViewModel.tabbedContent.value as? ContentViewModel
                    // Nothing was rendered and the screen holds no content either
                    if (!rendered && screenState?.updates?.value == null) {
                        dismissAllowingStateLoss()
                    }
                } catch (error: Throwable) {
                    // A retry loads the same request again; a failure shows an error instead of
                    // dismissing.
                    val retry: suspend () -> Unit = {
                        loadContent(request, constraintLayout)
                        updateToolbar()
                    }
                    viewLifecycleScope.launch {
                        modalDependencies.errorHandler.handleError(error, retry)
                    }
                }
            }
        }

        // Losing window focus puts up a standard overlay when the modal asks for one, and
        // regaining focus clears it to null.
        constraintLayout.windowFocusChanges()
            .onEach { hasFocus ->
                contentViewModel.cover.value =
                    if (!hasFocus && modalDependencies.showsOverlay()) {
                        Cover(CoverType.Blank)
                    } else {
                        null
                    }
            }
            .launchIn(viewLifecycleScope)

        return constraintLayout
    }

    /** Loads [request] through the modal's router into its content view model. */
    private suspend fun loadContent(request: BaseContentRequest, rootView: View): Boolean {
        val scope = modalDependencies.viewModelLookup.lookup(request)
        return modalDependencies.router.processRequest(
            scope,
            toolbarState,
            getModalComponent() as ScopedContentPipeline,
            { true },
            { rootView },
            { imageUrl ->
                toolbarViewModel.imageUrlSource.value = imageUrl as String?
                Unit
            },
        )
    }

    private fun updateToolbar() {
        val backStack = getModalComponent().navigator
        // The current page's URL config gives the toolbar its title.
        val urlConfig = backStack.stackState.value?.request?.urlConfig
        val opensInternalBrowser = urlConfig?.getParam("_renvitro_nativebrowser") == "internal"
        val toolbar = toolbarViewModel
        currentUrlConfig.value = urlConfig
        // The internal-browser case is checked first, so it wins over Back. For example, a history
        // size of 2 without that parameter gives Back, which pops the stack, while a size of 1
        // gives NoNavigation.
        toolbar.navigationSource.value = when {
            opensInternalBrowser -> CloseNavigation { dismiss() }
            backStack.sizeState.value > 1 -> BackNavigation { backStack.goBack() }
            else -> NoNavigation.none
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
