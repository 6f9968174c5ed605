package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ScreenBindingHolder
import databinding.ToolbarViewModel2Binding
import kotlinx.coroutines.coroutineScope
import app.toolbar.ToolbarViewModel
import viewbinding.ViewModelBinder
import viewbinding.inflateBinding

class ToolbarBindCoroutine(
  private val binding: ScreenBindingHolder,
  private val binder: BinderRegistry
) {
  suspend operator fun invoke(model: ToolbarViewModel?) {
    when {
      model == null -> binding.toolbarContainer.removeAllViews()
      else -> with(binding.toolbarContainer.inflateBinding(ToolbarInflater)) {
        coroutineScope {
          binder.lazyService.value
            .create<ViewModelBinder<ToolbarViewModel2Binding, ToolbarViewModel>>(model)
            .bind(this, this@with, model)
        }
      }
    }
  }

  private object ToolbarInflater
    : (LayoutInflater, ViewGroup, Boolean) -> ToolbarViewModel2Binding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup, attach: Boolean) =
      ToolbarViewModel2Binding.inflate(
        inflater,
        container,
        attach
      )
  }
}
