/*
 * Shows or clears the toolbar for one model. A null model empties the toolbar container; otherwise
 * the toolbar layout is inflated there and bound by a binder created for the model. The call
 * returns once every coroutine started in the bind scope has finished.
 */
package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ScreenBindingHolder
import app.databinding.ToolbarBinding
import kotlinx.coroutines.coroutineScope
import app.toolbar.ToolbarViewModel
import app.binding.ViewModelBinder
import viewbinding.inflateBinding

class ToolbarBindCoroutine(
  private val binding: ScreenBindingHolder,
  private val binder: ScreenBinder
) : suspend (ToolbarViewModel?) -> Unit {
  override suspend operator fun invoke(model: ToolbarViewModel?) {
    when {
      model == null -> binding.toolbarContainer.removeAllViews()
      else -> with(binding.toolbarContainer.inflateBinding(ToolbarInflater)) {
        coroutineScope {
          // lazyService.value is read only on this branch, so a null model never touches the
          // service.
          binder.lazyService.value
            .create<ViewModelBinder<ToolbarViewModel, ToolbarBinding>>(model)
            .bind(this, this@with, model)
        }
      }
    }
  }

  /**
   * Adapts ToolbarBinding.inflate to the inflater function shape that inflateBinding takes.
   */
  private object ToolbarInflater
    : (LayoutInflater, ViewGroup, Boolean) -> ToolbarBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup, attach: Boolean) =
      ToolbarBinding.inflate(
        inflater,
        container,
        attach
      )
  }
}
