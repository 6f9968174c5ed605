package viewbinding

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * The binder table: for each view model class, the factory of its binder. The application fills
 * it at start; binders look up the binder of a nested view model here.
 */
class BinderFactory {
    @JvmField
    val binders: MutableMap<Class<*>, () -> ViewModelBinder<ViewBinding, ViewModel>> = HashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModelBinder<*, *>> create(viewModel: ViewModel): T {
        val create = binders[viewModel.javaClass]
            ?: throw Exception("Unhandled ViewModel type: ${viewModel.javaClass}, actual ViewModel: $viewModel")
        return create() as T
    }
}
