package app.content.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ViewModelBinder
import app.binding.ViewModelBinderMap
import app.error.ConfigException as MissingConfigException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * An adapter for RecyclerViews which can use multiple View types.
 *
 * This leverages ListAdapter to handle updating the list of items.
 *
 * This expects to be handed a static list of item configurations for each item type that may be
 * viewed via this RecyclerView. From these, this creates ViewHolders, binds ViewModels to their
 * View items, and cancels the binding scope when a View is recycled.
 */
class MultiTypeAdapter(
        private val coroutineScope: CoroutineScope,
        private val binderRegistry: ViewModelBinderMap,
        recyclerItemConfigs: Collection<RecyclerItemConfig<*>>
) : ListAdapter<ViewModel, RecyclerView.ViewHolder>(ViewModelDiffCallback()) {

    // Map of layout resource id to item config for binding new Views.
    //
    // Used to create a ViewHolder from a given layout resource ID as part of onCreateViewHolder().
    private val configsByLayoutId: Map<Int, RecyclerItemConfig<*>> =
            recyclerItemConfigs.associateBy { it.layoutId }

    // Map of ViewModel class to item config for binding Views of the given ViewModel.
    //
    // Used to determine a layout resource ID for a given item ViewModel for view re-use as part of
    // getItemViewType().
    private val configsByViewModel: Map<Class<out ViewModel>, RecyclerItemConfig<*>> =
            recyclerItemConfigs.associateBy { it.viewModelClass }

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val viewModel = getItem(position)
        val itemConfig = configsByViewModel[viewModel.javaClass]
                ?: throw MissingConfigException("Missing RecyclerItemConfig for $viewModel")
        return itemConfig.layoutId
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingViewHolder = holder as BindingViewHolder<*>
        val item = getItem(position)
        val binderProvider =
                binderRegistry.binders[item.javaClass]
                        ?: throw Exception(
                                        "Unhandled ViewModel type: ${item.javaClass}, actual ViewModel: $item"
                        )
        val binder = binderProvider() as ViewModelBinder<ViewModel, ViewBinding>
        bindingViewHolder.scope = bindingViewHolder.scopeProvider()
        binder.bind(bindingViewHolder.scope!!, bindingViewHolder.binding, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemConfig =
                configsByLayoutId[viewType] ?: throw IllegalStateException(
                        "Unhandled viewType: $viewType"
                )
        val inflate = itemConfig.inflate as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
        val view = inflate(LayoutInflater.from(parent.context), parent, false)
        val scopeProvider = { coroutineScope + Job(coroutineScope.coroutineContext[Job]) }
        return BindingViewHolder(view, scopeProvider)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val bindingViewHolder = holder as BindingViewHolder<*>
        bindingViewHolder.scope?.cancel()
    }

    /**
     * Configuration details for individual types of items which may be bound by this adapter.
     *
     * @param layoutId Resource ID for the layout to be used
     * @param viewModelClass The [Class] used to look up the registered binders
     * @param inflate Inflate function of the ViewBinding for this layout, taking a LayoutInflater,
     * a parent ViewGroup and whether to attach to the parent.
     */
    data class RecyclerItemConfig<VB : ViewBinding>(
            val layoutId: Int,
            val viewModelClass: Class<out ViewModel>,
            val inflate: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB
    )
}
