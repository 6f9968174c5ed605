package app.binding

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * The binder table: for each view model class, the factory that makes a new binder for it. The
 * application fills it at start; lists and screens look up the binder for the view model they show.
 */
class ViewModelBinderMap {
    @JvmField
    val binders: MutableMap<Class<*>, () -> ViewModelBinder<ViewModel, ViewBinding>> = LinkedHashMap()

    /** A new binder for [viewModel], from the factory bound to its class. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModelBinder<*, *>> create(viewModel: ViewModel): T {
        val create = binders[viewModel.javaClass]
            ?: throw Exception("Unhandled ViewModel type: ${viewModel.javaClass}, actual ViewModel: $viewModel")
        return create() as T
    }
}
