package content.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** invoked from [content.viewmodel.TabbedContentViewModelBinder]. */
class TabbedContentBindTask constructor(
  private val binding: TabbedContentBinding,
  private val binder: TabbedContentViewModelBinder,
) {

  suspend operator fun invoke(rawModel: ViewModel?) {
    binding.container.removeAllViews()

    if (rawModel == null) return

    val viewModel = rawModel as? ContentViewModel
      ?: TODO("In TabbedContentViewModelBinder: unhandled ViewModel type: $rawModel")

    val viewBinding = ViewBindingHelper.ViewGroupBindingDelegate(
      binding.container, ContentViewModelBinding::inflate
    )

    coroutineScope {
      TabbedContentRenderTask(binder, viewModel, viewBinding)()
    }
  }

  private class TabbedContentRenderTask(
    private val binder: TabbedContentViewModelBinder,
    private val viewModel: ViewModel,
    private val binding: ContentViewModelBinding?,
  ) {
    suspend operator fun CoroutineScope.invoke() {
      val binderMap = binder.dependency.value
      // look up the binder registered for the view model's own class.
      val innerVmType = viewModel::class.java
      val innerBinder = (binderMap.binders[innerVmType] ?: throw Exception(
        "Unhandled ViewModel type: $innerVmType, actual ViewModel: $viewModel"
      ))() as ViewModelBinder
      with(innerBinder) {
        bind(binding!!, viewModel)
      }
    }
  }
}
