package app.binding

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/** Binds a view model to its views for as long as the coroutine scope lives. */
interface ViewModelBinder<VM : ViewModel, B : ViewBinding> : KoinComponent {
    fun bind(coroutineScope: CoroutineScope, binding: B, viewModel: VM)
}
