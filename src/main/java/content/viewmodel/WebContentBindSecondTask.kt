package content.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** task that binds [WebContentViewModel.tabs] to binding view. */
class WebContentBindSecondTask(
  private val binder: WebContentViewModelBinder,
  private val viewModel: WebContentViewModel,
  private val scope: CoroutineScope,
  private val binding: WebContentSecondBinding,
) {
  suspend operator fun invoke() {
    coroutineScope {
      WebContentBindSecondRenderTask(
        binder, viewModel, scope, binding
      )()
    }
  }

  private class WebContentBindSecondRenderTask(
    private val binder: WebContentViewModelBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val binding: WebContentSecondBinding,
  ) {
    suspend operator fun CoroutineScope.invoke() {
      val binderMap = binder.dependency.value
      val vmType = viewModel.tabs::class.java
      val binder = binderMap.binders[vmType]
        ?: throw Exception(
          "Unhandled ViewModel type: $vmType, actual ViewModel: ${viewModel.tabs}"
        )
      with(binder() as ViewModelBinder<ViewModel, ViewBinding>) {
        scope.bind(binding, viewModel.tabs)
      }
    }
  }
}
