/*
 * Picks a layout by the view model's type, inflates it into the holder's container, and then binds
 * it. Binding uses a binder created from the factory's lazily built map, keyed by the view model's
 * class. A null view model, or a type that no branch of the when matches, returns without doing
 * anything. A matched type that has no entry in the map throws.
 */
package content.viewmodel

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import databinding.ScreenBindingHolder
import app.binding.ViewModelBinder
import viewbinding.inflateBinding
import kotlinx.coroutines.coroutineScope

class ScreenBindingCoroutine(
    private val binding: ScreenBindingHolder,
    private val factory: ScreenBinder,
) : suspend (ViewModel?) -> Unit {
    override suspend operator fun invoke(viewModel: ViewModel?) {
        viewModel ?: return
        // Inflate the layout that matches the view model type
        val bindingRoot = when (viewModel) {
            is ScreenTypeViewModel -> binding.container.inflateBinding(SplashInflater)
            is BrowserViewModel -> binding.container.inflateBinding(TabbedContentInflater)
            is ContentViewModel -> binding.container.inflateBinding(ContentInflater)
            else -> null
        } ?: return
        // The call suspends until every child coroutine started in this scope has finished,
        // including any the binder launches through the scope it is given.
        coroutineScope {
            val binderMap = factory.lazyService.value
            val viewModelClass = viewModel.javaClass
            // The lookup uses the exact runtime class, so a subclass that passes an is check above
            // still ends up in the exception branch.
            val createBinder = binderMap.binders[viewModelClass]
                ?: throw Exception("Unhandled ViewModel type: $viewModelClass, actual ViewModel: $viewModel")
            // The binder's generic types are erased, so this cast cannot be checked at runtime.
            @Suppress("UNCHECKED_CAST")
            val binder = createBinder() as ViewModelBinder<ViewModel, ViewBinding>
            binder.bind(
                coroutineScope = this,
                binding = bindingRoot,
                viewModel = viewModel
            )
            // Insets are requested only after binding, so the bound root gets window insets
            // dispatched to it.
            ViewCompat.requestApplyInsets(bindingRoot.root)
        }
    }
}
