package app.content.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope

/**
 * A list row's view holder: the row's binding, and the scope its view model is bound in. The adapter
 * takes a new scope from [scopeProvider] at each bind and cancels it when the row is recycled.
 */
class BindingViewHolder<VB : ViewBinding>(
    val binding: VB,
    val scopeProvider: () -> CoroutineScope,
) : RecyclerView.ViewHolder(binding.root) {
    var scope: CoroutineScope? = null
}
