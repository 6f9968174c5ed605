/*
 * Packs several small factories into one zero-argument function whose result depends on kind, each
 * branch casting target to the type it needs. The branches close a modal, read the application's
 * container, return a string, build a view model factory, assemble the user menu's item types, or
 * make a LocationSwitch. A target of the wrong type makes the cast throw ClassCastException.
 */
package app.modal

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.content.list.MultiTypeAdapter
import content.viewmodel.MenuFooterViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.LaunchUrlStore
import app.network.LocationSwitch
import app.usermenu.CloseUserMenuInflater
import app.usermenu.MenuActionViewModel
import app.usermenu.NavigationFooterInflater
import app.usermenu.UserMenuHeadingViewModel
import app.usermenu.UserMenuLinkInflater
import app.usermenu.UserMenuLinkViewModel
import app.usermenu.UserMenuSectionHeadingInflater
import welbemex.kurogo.activity.ModuleActivity
import welbemex.kurogo.application.KurogoApplication
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

private typealias ItemInflate = (LayoutInflater, ViewGroup, Boolean) -> ViewBinding

class ModuleProvider(val target: Any?, val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ModalController).close()
            // Returning Unit gives this branch a value like the others.
            Unit
        }
        1 -> (target as KurogoApplication).appComponent
        2 -> target as String
        3 -> {
            val activity: Activity = target as ModuleActivity
            val application = activity.application as KurogoApplication
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        // Four layout IDs, each paired with a view model class and its inflater, are passed with
        // the target as the parameters of a ParametersHolder.
        4 -> ParametersHolder(
            arrayOf<Any?>(
                target as CoroutineScope,
                listOf(
                    MultiTypeAdapter.RecyclerItemConfig(2131493032, UserMenuHeadingViewModel::class.java, UserMenuSectionHeadingInflater.INSTANCE as ItemInflate),
                    MultiTypeAdapter.RecyclerItemConfig(2131493033, UserMenuLinkViewModel::class.java, UserMenuLinkInflater.INSTANCE as ItemInflate),
                    MultiTypeAdapter.RecyclerItemConfig(2131492903, MenuActionViewModel::class.java, CloseUserMenuInflater.INSTANCE as ItemInflate),
                    MultiTypeAdapter.RecyclerItemConfig(2131492984, MenuFooterViewModel::class.java, NavigationFooterInflater.INSTANCE as ItemInflate),
                ),
            ).toMutableList(),
        )
        else -> {
            // Every kind not matched above takes this branch, and both arguments come from
            // separate launchUrl calls.
            val store = target as LaunchUrlStore
            LocationSwitch(store.resolveLaunchUrl(), store.resolveLaunchUrl())
        }
    }
}
