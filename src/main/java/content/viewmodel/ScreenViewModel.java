/*
 * Holds the current pieces of a screen as state flows, each null until set: tabbed content,
 * toolbar, navigation menu, bottom navigation, screen type, selection and cover.
 */
package content.viewmodel;

import androidx.lifecycle.ViewModel;
import app.bottomnav.BottomNavigationViewModel;
import app.toolbar.ToolbarViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import screen.Cover;

public final class ScreenViewModel extends ViewModel {

    public final MutableStateFlow<ViewModel> tabbedContent = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ToolbarViewModel> toolbar = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<NavigationMenuViewModel> navigationScreen = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<BottomNavigationViewModel> overlayScreen = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ScreenTypeViewModel> screenType = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<ScreenTypeViewModel> selection = StateFlowKt.MutableStateFlow(null);

    public final Flow splash;

    public final MutableStateFlow<Cover> cover = StateFlowKt.MutableStateFlow(null);

    public ScreenViewModel() {
        // splash emits the selection when it is non-null and the screen type otherwise. For
        // example, screen type A with selection null gives A, and a later selection B gives B.
        // Both flows start at null, so the first value is null.
        this.splash = FlowKt.combine(screenType, selection, new SplashStateCombiner(3, null));
    }
}
