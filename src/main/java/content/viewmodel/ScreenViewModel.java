package content.viewmodel;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenViewModel extends ViewModel {

    public final MutableStateFlow<ScreenTypeViewModel> mainScreen = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ScreenTypeViewModel> toolbarScreen = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<ScreenTypeViewModel> navigationScreen = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<ScreenTypeViewModel> overlayScreen = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ScreenTypeViewModel> splashScreen = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<ScreenTypeViewModel> splashOverride = StateFlowKt.MutableStateFlow(null);

    public final Flow splash;

    public ScreenViewModel() {
        this.splash = FlowKt.combine(splashScreen, splashOverride, new SplashStateCombiner(3, null));
    }
}
