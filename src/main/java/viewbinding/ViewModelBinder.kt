package viewbinding

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * Binds a view model to the views of a binding for as long as [bind]'s coroutine scope lives. One
 * binder is registered per view model class in [BinderFactory].
 */
interface ViewModelBinder<B : ViewBinding, VM : ViewModel> : KoinComponent {
    fun bind(coroutineScope: CoroutineScope, binding: B, viewModel: VM)
}
