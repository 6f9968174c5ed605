/*
 * Builds and shows a dropdown popup menu anchored to a view in the current activity, then stays
 * suspended while the popup's work runs. PresentUserMenuCoroutine resolves the activity, anchor,
 * popup size, theme and optional footer view model, and hands them to LaunchPopupCoroutine.
 * LaunchPopupCoroutine moves to the main dispatcher and runs InflatePopupCoroutine, which binds
 * the menu view model into an inflated RecyclerView, shows the popup and forwards scroll-state
 * Booleans to the component's navigator. One PopupWindow is shared by the footer close action, the
 * section close action and the dismiss listener that cancels the scope.
 */
package app.usermenu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import api.sequencer.MenuFooter
import api.sequencer.UserMenuApiResponse
import app.databinding.UserMenuSectionViewModelBinding
import app.browser.util.CustomTabsPackageResolver
import androidx.appcompat.app.AppCompatActivity
import content.viewmodel.FooterTheme
import content.viewmodel.MenuFooterViewModel
import content.viewmodel.ThemedMenuFooter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import recycler.RecyclerScrollFlow
import renvitro.MutableUrlConfig
import app.theme.UserMenuTheme
import app.binding.ViewModelBinder
import welbemex.kurogo.R

/**
 * The footer is nullable, and a null footer leaves the menu with no footer section view model.
 */
internal class PresentUserMenuCoroutine(
    private val component: UserMenuKoinComponent,
    private val menuFooter: MenuFooter?,
    private val userMenu: UserMenuApiResponse
) : suspend (CoroutineScope) -> Unit {

    /** The Java form, which also passes the (unused) continuation of the launch. */
    constructor(
        component: UserMenuKoinComponent,
        menuFooter: MenuFooter?,
        userMenu: UserMenuApiResponse,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(component, menuFooter, userMenu)

    override suspend fun invoke(scope: CoroutineScope) {
        // The repository is called as a suspending function, and its result must be an Activity,
        // or the cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val activity: Activity = (component.repository as suspend () -> Any?)() as Activity

        // If the activity has no view with this id, the method returns before any popup is
        // created.
        val anchor: View = activity.findViewById(R.id.pdpmy_user_menu)
            ?: return

        val popup = PopupWindow()
        // The width comes from a dimension resource, truncated from float pixels to an Int, while
        // the height follows the content.
        popup.width = component.resourceProvider.getDimension(R.dimen.pdpmy_menu_width).toInt()
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isFocusable = true

        // A theme from linkFactory is preferred, and when it returns null a default theme is built
        // from the resource provider.
        val theme: UserMenuTheme =
            component.linkFactory.invoke() as UserMenuTheme? ?: UserMenuTheme.UserMenuThemeFactory.create(component.resourceProvider)

        // The footer colours come from the same theme, and its close action holds this popup so
        // that a footer link can dismiss it.
        val menuFooterSectionViewModel = menuFooter?.let {
            val footerTheme = FooterTheme(theme.linkBackgroundColor, theme.linkColor, theme.footerTextColor)
            val themedMenuFooter = ThemedMenuFooter(it, footerTheme)
            val closeAction = PopupDismissAction(component, popup)
            @Suppress("UNCHECKED_CAST")
            MenuFooterViewModel(themedMenuFooter, closeAction as (MutableUrlConfig) -> Unit)
        }

        // coroutineScope waits for LaunchPopupCoroutine and everything it starts, so this method
        // returns only after the inner collection ends.
        coroutineScope(
            LaunchPopupCoroutine(
                component = component,
                userMenu = userMenu,
                theme = theme,
                activity = activity,
                sections = menuFooterSectionViewModel,
                window = popup,
                view = anchor
            )
        )

    }

    private class MenuStateCollector(private val component: UserMenuKoinComponent) :
        FlowCollector<Boolean> {

        /**
         * Each Boolean from the scroll flow is passed on unchanged, in emission order.
         */
        override suspend fun emit(value: Boolean) {
            component.navigator(value)
        }
    }

    internal class DismissPopupCoroutine(private val window: PopupWindow) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // If the dismiss listener from InflatePopupCoroutine is set, this dismissal also
            // cancels that popup's scope.
            window.dismiss()
        }
    }

    private class InflatePopupCoroutine(
        private val component: UserMenuKoinComponent,
        private val userMenu: UserMenuApiResponse,
        private val theme: UserMenuTheme,
        private val activity: Activity,
        private val sections: MenuFooterViewModel?,
        private val window: PopupWindow,
        private val view: View
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {

            val binder = component

            // The fourth argument is true only when a Custom Tabs package resolves for the
            // activity, and the cast requires the activity to be an AppCompatActivity.
            val viewModel = UserMenuSectionViewModel(
                binder.resourceProvider,
                userMenu,
                theme,
                CustomTabsPackageResolver.getCustomTabsPackage(activity as AppCompatActivity) != null,
                binder.settings,
                ClosePopupAction(component, window),
                sections
            )

            val rootView = activity.layoutInflater.inflate(R.layout.pdpmy_pdp_user_menu, null, false)
                ?: throw NullPointerException("rootView")
            // The layout's root must itself be a RecyclerView, because it is used directly as the
            // popup content.
            val recyclerView = rootView as RecyclerView
            val binding = UserMenuSectionViewModelBinding(recyclerView)

            // The binder is looked up by the view model's class, and when no entry is registered
            // an exception is thrown before anything is shown.
            val binderFactory = component.lazyLocator.value.binders[UserMenuSectionViewModel::class.java]
                ?: throw Exception(
                    "Unhandled ViewModel type: ${UserMenuSectionViewModel::class.java}, actual ViewModel: $viewModel"
                )
            // The binder receives the same scope that the dismiss listener later cancels.
            @Suppress("UNCHECKED_CAST")
            (binderFactory() as ViewModelBinder<UserMenuSectionViewModel, UserMenuSectionViewModelBinding>).bind(scope, binding, viewModel)

            window.contentView = recyclerView

            // The popup is shown before the listener is set and before collection starts.
            window.showAsDropDown(view)
            // Dismissing the popup cancels this scope, which also ends the collection below.
            window.setOnDismissListener {
                scope.cancel()
            }

            // collect suspends this coroutine for as long as the flow runs, which keeps the
            // popup's scope alive.
            val scrollStream = callbackFlow(RecyclerScrollFlow(recyclerView))
            scrollStream.collect(MenuStateCollector(component))

        }
    }

    private class LaunchPopupCoroutine(
        private val component: UserMenuKoinComponent,
        private val userMenu: UserMenuApiResponse,
        private val theme: UserMenuTheme,
        private val activity: Activity,
        private val sections: MenuFooterViewModel?,
        private val window: PopupWindow,
        private val view: View
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {

            // View work runs on Dispatchers.Main, and withContext returns only once
            // InflatePopupCoroutine finishes.
            withContext(
                Dispatchers.Main,
                InflatePopupCoroutine(
                    component = component,
                    userMenu = userMenu,
                    theme = theme,
                    activity = activity,
                    sections = sections,
                    window = window,
                    view = view
                )
            )
        }

    }

}
