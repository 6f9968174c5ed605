package content.viewmodel;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenViewModel extends ViewModel {

    public final MutableStateFlow<ScreenTypeViewModel> mainScreen = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ScreenTypeViewModel> toolbarScreen = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<ScreenTypeViewModel> navigationScreen = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<ScreenTypeViewModel> overlayScreen = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ScreenTypeViewModel> splashScreen = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<ScreenTypeViewModel> splashOverride = StateFlowKt.MutableStateFlow(null);

    public final app.flow.P_2 splash;

    public ScreenViewModel() {
        this.splash = new app.flow.P_2(splashScreen, splashOverride, new SplashStateCombiner(3, null));
    }
}
