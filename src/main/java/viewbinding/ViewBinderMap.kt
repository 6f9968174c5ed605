package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * For a view model class, the factory of the layout inflater its content is shown with, where
 * that layout is not built in.
 */
class ViewBinderMap {
    @JvmField
    val inflaters: MutableMap<Class<*>, () -> (LayoutInflater, ViewGroup, Boolean) -> ViewBinding> = HashMap()
}
