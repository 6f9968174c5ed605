package splash;

import android.graphics.Bitmap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The image the splash screen shows while it is visible; null while there is none. The splash
 * live data of the screen publish it only while their visibility flag is set.
 */
public final class SplashState {
    public static final MutableStateFlow<Bitmap> splashImage = StateFlowKt.MutableStateFlow(null);

    private SplashState() {
    }
}
