/*
 * Renders a nullable ViewModel into a tabbed container: the container is emptied, a non-null model
 * must be a ContentViewModel, a ContentBinding is created over the container, and the binder
 * registered for the model's runtime class binds it. The binder map is read lazily, and binding
 * runs inside coroutineScope so invoke returns only after coroutines the binder launches there
 * finish.
 */
package content.viewmodel

import androidx.lifecycle.ViewModel
import databinding.ContentBinding
import databinding.TabbedContentBinding
import app.binding.ViewModelBinderMap
import viewbinding.ViewBindingHelper
import app.binding.ViewModelBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** invoked from [content.viewmodel.WebViewBinder2]. */
class TabbedContentBindTask constructor(
  private val binding: TabbedContentBinding,
  private val binder: Lazy<ViewModelBinderMap>,
) : suspend (ViewModel?) -> Unit {

  override suspend operator fun invoke(rawModel: ViewModel?) {
    // Cleared before the null check, so a null model leaves the container empty.
    binding.container.removeAllViews()

    if (rawModel == null) return

    val viewModel = rawModel as? ContentViewModel
      ?: throw Exception("In TabbedContentViewModelBinder: unhandled ViewModel type: $rawModel")

    val viewBinding = ViewBindingHelper.bind(
      binding.container, ContentBinding::inflate
    )

    coroutineScope {
      TabbedContentRenderTask(binder, viewModel, viewBinding)(this)
    }
  }

  private class TabbedContentRenderTask(
    private val binder: Lazy<ViewModelBinderMap>,
    private val viewModel: ViewModel,
    private val binding: ContentBinding?,
  ) {
    operator fun invoke(scope: CoroutineScope) {
      val binderMap = binder.value
      // look up the binder registered for the view model's own class.
      val innerVmType = viewModel::class.java
      // Map entries are factories; a class with no entry throws rather than being skipped.
      val innerBinder = (binderMap.binders[innerVmType] ?: throw Exception(
        "Unhandled ViewModel type: $innerVmType, actual ViewModel: $viewModel"
      ))()
      innerBinder.bind(scope, binding!!, viewModel)
    }
  }
}
