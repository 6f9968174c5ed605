/*
 * Binds a WebContentViewModel's tabs model to an InternalBrowserControlBinding: start launches
 * invoke in the given scope, and the render task looks up the factory registered for the tabs
 * model's runtime class in binder.dependency and binds through it.
 */
package content.viewmodel

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.binding.ViewModelBinder
import databinding.InternalBrowserControlBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** task that binds [WebContentViewModel.tabs] to binding view. */
class WebContentBindSecondTask(
  private val binder: WebContentBinder,
  private val viewModel: WebContentViewModel,
  private val scope: CoroutineScope,
  private val binding: InternalBrowserControlBinding,
) {
  /** Runs this task in [scope]. */
  fun start(): Job = scope.launch { invoke() }

  suspend operator fun invoke() {
    coroutineScope {
      // bind receives the constructor scope rather than this coroutineScope, so coroutines the
      // binder launches there are not awaited before invoke returns.
      WebContentBindSecondRenderTask(
        binder, viewModel, scope, binding
      )()
    }
  }

  private class WebContentBindSecondRenderTask(
    private val binder: WebContentBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val binding: InternalBrowserControlBinding,
  ) {
    suspend operator fun invoke() {
      val binderMap = binder.dependency.value
      val vmType = viewModel.tabs::class.java
      // Lookup uses the exact runtime class; a class with no entry throws.
      val binder = binderMap.binders[vmType]
        ?: throw Exception(
          "Unhandled ViewModel type: $vmType, actual ViewModel: ${viewModel.tabs}"
        )
      (binder() as ViewModelBinder<ViewModel, ViewBinding>).bind(scope, binding, viewModel.tabs)
    }
  }
}
