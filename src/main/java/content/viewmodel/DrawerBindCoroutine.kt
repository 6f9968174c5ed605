/*
 * Binds a navigation-menu view model to the screen's navigation container and drawer, or empties
 * the container when the model is null. For a non-null model it binds the menu layout and swaps in
 * a drawer listener that writes open and closed gestures into sectionLoadingLive. It then hands
 * off to a collector that runs the binder registered for the model's class and mirrors
 * sectionLoadingLive and drawerLockLive back onto the drawer. The drawer state and the live value
 * therefore follow each other in both directions.
 */
package content.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import databinding.NavigationMenuBinding
import databinding.ScreenBindingHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import welbemex.kurogo.R
import viewbinding.ViewBindingHelper

class DrawerBindCoroutine(
    private val viewBinding: ScreenBindingHolder,
    private val binderRegistry: ScreenBinder
) : suspend (NavigationMenuViewModel?) -> Unit {
    override suspend fun invoke(model: NavigationMenuViewModel?) {
        if (model != null) {
            // The inflate function is passed by reference, so the menu layout is inflated through
            // NavigationMenuInflateFunction below.
            val binding = ViewBindingHelper.bind(viewBinding.navigation, NavigationMenuInflateFunction::inflate)
            val drawer = viewBinding.drawer
            val listener = DrawerStateListener(model)
            // The tag keeps the currently registered listener so a rebind replaces it
            val previous = drawer.getTag(R.id.nav_menu_boost)
            drawer.setTag(R.id.nav_menu_boost, listener)
            (previous as DrawerLayout.DrawerListener?)?.let {
                drawer.removeDrawerListener(it)
            }
            drawer.addDrawerListener(listener)

            // coroutineScope returns only after every child started in it finishes, so invoke
            // stays suspended while any collection launched here runs.
            coroutineScope {
                DrawerBindCollector(binderRegistry, model, binding, viewBinding).collect(this)
            }
        } else {
            // Only the container's children are removed; the drawer tag and its listener are left
            // as they are.
            viewBinding.navigation.removeAllViews()
        }
    }

    /**
     * Opening the drawer sets sectionLoadingLive to true and closing it sets it to false, feeding
     * the same value the collector turns back into openDrawer or closeDrawer calls.
     */
    class DrawerStateListener(private val model: NavigationMenuViewModel) : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            model.sectionLoadingLive.value = true
        }

        override fun onDrawerClosed(drawerView: View) {
            model.sectionLoadingLive.value = false
        }
    }

    class DrawerBindCollector(
        private val binderRegistry: ScreenBinder,
        private val model: NavigationMenuViewModel,
        private val binding: NavigationMenuBinding,
        private val holder: ScreenBindingHolder
    ) {
        suspend fun collect(scope: CoroutineScope) {
            // The lookup uses the model's runtime class as an exact key, so an unregistered
            // subclass throws; invoke() on the found entry yields the binder.
            val binder = binderRegistry.lazyService.value.binders[model::class.java]?.invoke()
                ?: throw Exception("Unhandled ViewModel type: ${model::class.java}, actual ViewModel: $model")

            binder.bind(scope, binding, model)
            ViewBindingHelper.collectIn(model.sectionLoadingLive, scope) { open ->
                holder.drawer.apply {
                    if (open) {
                        openDrawer(GravityCompat.START)
                    } else {
                        closeDrawer(GravityCompat.START)
                    }
                }
            }
            // True unlocks the drawer; false locks it closed, so the user cannot swipe it open.
            ViewBindingHelper.collectIn(model.drawerLockLive, scope) { enabled ->
                holder.drawer.setDrawerLockMode(
                    if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
            }
        }
    }

    object NavigationMenuInflateFunction {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NavigationMenuBinding {
            // The layout is always inflated unattached and added by hand only when requested; a
            // true flag with a null parent throws at the !! below.
            val view = inflater.inflate(R.layout.navigation_menu_view_model2, parent, false)
            if (attachToParent) {
                parent!!.addView(view)
            }
            // The root must be a ConstraintLayout or the cast throws; either required child
            // missing throws a NullPointerException naming its resource.
            return NavigationMenuBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.nav_menu_obtn)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nav_menu_obtn)}"),
                view.findViewById(R.id.busy_box)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.busy_box)}")
            )
        }
    }
}
