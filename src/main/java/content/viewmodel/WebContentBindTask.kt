package content.viewmodel

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.binding.ViewModelBinder
import databinding.WebViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** the bind task that binds [WebContentViewModel.model] to [binding]. */
class WebContentBindTask(
  private val binder: WebContentBinder,
  private val viewModel: WebContentViewModel,
  private val scope: CoroutineScope,
  private val binding: WebViewBinding,
) {
  /** Runs this task in [scope]. */
  fun start(): Job = scope.launch { invoke() }

  suspend operator fun invoke() {
    coroutineScope {
      WebContentRenderTask(binder, viewModel, scope, binding)()
    }
  }

  private class WebContentRenderTask(
    private val binder: WebContentBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val binding: WebViewBinding,
  ) {
    suspend operator fun invoke() {
      val binderMap = binder.dependency.value
      // bind ViewModel for [WebContentViewModel.model]
      val webVmType = viewModel.model::class.java
      // Unsafe cast ahead, the binder registered for this type has to fit it.
      @Suppress("UNCHECKED_CAST")
      val boundBinder = (binderMap.binders[webVmType] ?: throw Exception(
        "Unhandled ViewModel type: $webVmType, actual ViewModel: ${viewModel.model}"
      ))() as ViewModelBinder<ViewModel, ViewBinding>
      boundBinder.bind(scope, binding, viewModel.model)
    }
  }
}
