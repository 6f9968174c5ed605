/*
 * Shows or clears the bottom navigation for one model. A null model empties the bottom container.
 * Otherwise the bottom navigation layout is inflated into that container, and a binder created for
 * the model binds the model to the new binding. The call returns only after every coroutine
 * started in the bind scope completes.
 */
package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bottomnav.BottomNavigationViewModel
import app.databinding.BottomNavigationBinding
import databinding.ScreenBindingHolder
import kotlinx.coroutines.coroutineScope
import app.binding.ViewModelBinder
import viewbinding.inflateBinding

class ScreenBindCoroutine2(
  private val binding: ScreenBindingHolder,
  private val binder: ScreenBinder
) : suspend (BottomNavigationViewModel?) -> Unit {
  override suspend operator fun invoke(model: BottomNavigationViewModel?) {
    when {
      model == null -> binding.bottomContainer.removeAllViews()
      else -> with(binding.bottomContainer.inflateBinding(BottomNavInflater)) {
        coroutineScope {
          // The binder is looked up inside the scope, after the layout has been inflated.
          binder.lazyService.value
            .create<ViewModelBinder<BottomNavigationViewModel, BottomNavigationBinding>>(model)
            .bind(this, this@with, model)
        }
      }
    }
  }

  /**
   * Adapts BottomNavigationBinding.inflate to the inflater function shape that inflateBinding
   * takes.
   */
  private object BottomNavInflater : (LayoutInflater, ViewGroup, Boolean) -> BottomNavigationBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup, attach: Boolean) = BottomNavigationBinding.inflate(
      inflater,
      container,
      attach
    )
  }
}
