/*
 * Binds each model emitted by the owner's updates into the root of the content binding. For each
 * model, an inflater is chosen by the model's class and its layout is inflated into the root. A
 * binder created for that model then binds the model to the new binding. Each bind runs inside
 * coroutineScope, so handling a model returns only after every coroutine started in that scope has
 * finished.
 */
package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import databinding.ContentBinding
import databinding.WebContentViewModelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.binding.ViewModelBinder
import viewbinding.collectIn
import viewbinding.inflateBinding

class ContentBindCoroutine(
  private val owner: ContentViewModel,
  private val binder: ContentViewBinder,
  private val binding: ContentBinding
) : (CoroutineScope) -> Unit {
  override fun invoke(scope: CoroutineScope) {
    owner.updates.collectIn(scope) { model ->
      // A registered inflater wins; otherwise only web content has a built-in layout.
      with(binder.secondaryLazy.value.inflaters[model.javaClass]?.invoke()) {
        when {
          // The outer this is the registered inflater's result, which is passed to inflateBinding;
          // inside this block, this is the inflated binding.
          this != null -> with(binding.root.inflateBinding(this)) {
            val modelBinder = binder.primaryLazy.value.create<ViewModelBinder<ViewModel, ViewBinding>>(model)
            // Inside coroutineScope, this is the new scope, and this@with is the inflated binding.
            coroutineScope { modelBinder.bind(this, this@with, model) }
          }

          // Throws for a model whose class has no registered inflater and is not web content.
          model !is WebContentViewModel -> throw UnsupportedOperationException()

          else -> with(binding.root.inflateBinding(WebContentInflater)) {
            val modelBinder = binder.primaryLazy.value.create<ViewModelBinder<WebContentViewModel, ViewBinding>>(model)
            coroutineScope { modelBinder.bind(this, this@with, model) }
          }
        }
      }
    }
  }

  /**
   * Adapts WebContentViewModelBinding.inflate to the inflater function shape that inflateBinding
   * takes.
   */
  private object WebContentInflater : (LayoutInflater, ViewGroup, Boolean) -> WebContentViewModelBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup, attach: Boolean) = WebContentViewModelBinding.inflate(
      inflater,
      container,
      attach
    )
  }
}
