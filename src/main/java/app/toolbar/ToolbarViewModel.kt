/*
 * Builds the toolbar's derived flows from injected flows and local mutable state. The display
 * title is the URL config's name, replaced by null while titleEnabled is false. The image URL
 * passes through only while that display title is null. The navigation action merges the local
 * navigationSource with the menu's action, and hasNavigationAction reports whether the merged
 * action differs from NoNavigation.none. These derived flows are cold, so each collector runs its
 * own chain of upstream collections.
 */
package app.toolbar

import androidx.lifecycle.ViewModel
import renvitro.MutableUrlConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.theme.TopNavigationBarTheme
import accessibility.PageState

class ToolbarViewModel internal constructor(
    @JvmField val toolbarState: Flow<TopNavigationBarTheme?>,
    navigationMenuAction: Flow<@JvmWildcard NavigationAction>,
    urlConfig: Flow<MutableUrlConfig?>,
    @JvmField val visibility: Flow<Boolean>,
    @JvmField internal val scope: PageState
): ViewModel() {

    /**
     * A false flag maps any title to null; a true flag keeps the title, including null.
     */
    private class DisplayTitleCombiner: suspend (String?, Boolean) -> String? {
        override suspend fun invoke(t: String?, p2: Boolean): String? {
            return if (p2) t else null
        }
    }

    /**
     * The flag comes from HasTitleFlow. For example, a display title of "Home" gives false and a
     * null URL, while a null display title gives true and passes imageUrlSource's value.
     */
    private class ImageUrlCombiner: suspend (String?, Boolean) -> String? {
        override suspend fun invoke(t: String?, p2: Boolean): String? {
            return if (p2) t else null
        }
    }

    private class HasNavigationActionFlow(private val source: Flow<NavigationAction?>): Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(HasNavigationActionCollector(collector))
        }

        private class HasNavigationActionCollector(private val collector: FlowCollector<Boolean>):
            FlowCollector<NavigationAction?> {
            override suspend fun emit(value: NavigationAction?) {
                // A null action counts as present, because null != NoNavigation.none is true.
                collector.emit(value != NoNavigation.none)
            }
        }
    }

    private class HasTitleFlow(private val source: Flow<String?>): Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(HasTitleCollector(collector))
        }

        private class HasTitleCollector(private val collector: FlowCollector<Boolean>):
                FlowCollector<String?> {

            override suspend fun emit(value: String?) {
                // True exactly when the display title is null, which is the case that lets
                // imageUrl through.
                val hasTitle = value == null
                collector.emit(hasTitle)
            }

        }
    }

    private class TitleFlow(private val source: Flow<MutableUrlConfig?>): Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect(TitleFlowCollector(collector))
        }

        private class TitleFlowCollector(private val flowCollector: FlowCollector<String?>):
            FlowCollector<MutableUrlConfig?> {
            override suspend fun emit(value: MutableUrlConfig?) {
                // A null config yields a null title.
                val title = value?.name
                flowCollector.emit(title)
            }
        }
    }


    /**
     * combine passes navigationSource as the first argument. For example, source none with menu Up
     * gives Up, and source X with menu Up keeps X. Source X with menu none also keeps X.
     */
    private class NavigationActionCombiner: suspend (NavigationAction?, NavigationAction) -> NavigationAction? {
        override suspend fun invoke(
            previousNavigationAction: NavigationAction?,
            navigationMenuAction: NavigationAction
        ): NavigationAction? {
            // keep the previous action when the menu has none, or when an up navigation would replace a set action.
            return if (navigationMenuAction == NoNavigation.none) {
                previousNavigationAction
            } else if (navigationMenuAction is UpNavigation && previousNavigationAction != null &&
                previousNavigationAction != NoNavigation.none) {
                previousNavigationAction
            } else {
                navigationMenuAction
            }
        }

    }
    @JvmField val isExpanded = MutableStateFlow(false)
    @JvmField val imageUrlSource = MutableStateFlow<String?>(null)
    @JvmField val titleSource = MutableStateFlow<List<Any?>?>(emptyList())
    /**
     * Starting as NoNavigation.none means navigationAction follows the menu's action until this is
     * set.
     */
    @JvmField val navigationSource = MutableStateFlow<NavigationAction>(NoNavigation.none)
    @JvmField val titleEnabled = MutableStateFlow(true)
    @JvmField val menuItemViewModels = MutableStateFlow<List<MenuItemViewModel>>(emptyList())

    /**
     * titleEnabled always holds a value, so the first emission waits only for urlConfig's first
     * value.
     */
    @JvmField val displayTitle: Flow<String?> =
        combine(TitleFlow(urlConfig), titleEnabled, DisplayTitleCombiner())

    /**
     * Collecting this also collects displayTitle and therefore urlConfig.
     */
    @JvmField val imageUrl: Flow<String?> =
        combine(imageUrlSource, HasTitleFlow(displayTitle), ImageUrlCombiner())
    @JvmField val navigationAction: Flow<NavigationAction?> = combine(navigationSource, navigationMenuAction,
        NavigationActionCombiner())

    /**
     * Collecting this runs a separate navigationAction chain rather than sharing an existing
     * collection.
     */
    @JvmField val hasNavigationAction: Flow<Boolean> = HasNavigationActionFlow(navigationAction)


}
