package content.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** the bind task that binds [WebContentViewModel.model] to [binding]. */
class WebContentBindTask(
  private val binder: WebContentViewModelBinder,
  private val viewModel: WebContentViewModel,
  private val scope: CoroutineScope,
  private val binding: WebViewBinding,
) {
  suspend operator fun invoke() {
    coroutineScope {
      WebContentRenderTask(binder, viewModel, scope, binding)()
    }
  }

  private class WebContentRenderTask(
    private val binder: WebContentViewModelBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val binding: WebViewBinding,
  ) {
    suspend operator fun CoroutineScope.invoke() {
      val binderMap = binder.dependency.value
      // bind ViewModel for [WebContentViewModel.model]
      val webVmType = viewModel.model::class.java
      // Unsafe cast ahead, the binder registered for this type has to fit it.
      @Suppress("UNCHECKED_CAST")
      val boundBinder = (binderMap.binders[webVmType] ?: throw Exception(
        "Unhandled ViewModel type: $webVmType, actual ViewModel: ${viewModel.model}"
      ))() as ViewModelBinder<ViewModel, ViewBinding>
      with(boundBinder) {
        scope.bind(binding, viewModel.model)
      }
    }
  }
}
