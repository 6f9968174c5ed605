package app.binding

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * The binder table: for each view model class, the factory that makes a new binder for it. The
 * application fills it at start; lists and screens look up the binder for the view model they show.
 */
class ViewModelBinderMap {
    val binders: MutableMap<Class<*>, () -> Any> = LinkedHashMap()

    /** A new binder for [viewModel], from the factory bound to its class. */
    @Suppress("UNCHECKED_CAST")
    fun create(viewModel: ViewModel): ViewModelBinder<ViewModel, ViewBinding> =
        binders.getValue(viewModel.javaClass).invoke() as ViewModelBinder<ViewModel, ViewBinding>
}
