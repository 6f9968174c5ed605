package app.dependencies;

import android.graphics.Bitmap;
import android.location.Location;

import content.ModuleErrorHandler;

import location.LocationResult;

import module.ModuleEvent;

import splash.SplashState;

/**
 * Callback bound to {@link #target}, selected by {@link #id}.
 */
public final class CallbackHandler implements Z3.l_2 {
    public final int id;
    public final Object target;

    public CallbackHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (id) {
            case 0:
                {
                    AppContainer container = (AppContainer) this.target;
                    ModuleEvent.Failure failure = (ModuleEvent.Failure) value;
                    ModuleErrorHandler.handle(failure,
                            new ToastAdapter(1, container, AppContainer.class, "showToast", "showToast(I)V", 0));
                    return M3.m_2.a;
                }
            case 1:
                {
                    l4.w_2 channel = (l4.t_2) this.target;
                    Location location = (Location) value;
                    if (location != null) {
                        channel.n(new LocationResult.Success(location));
                    }
                    return M3.m_2.a;
                }
            default:
                {
                    androidx.lifecycle.Q_2 liveData = (androidx.lifecycle.V_2) this.target;
                    Boolean visible = (Boolean) value;
                    // The splash image is only published while the flag is set
                    Bitmap bitmap = (Bitmap) SplashState.splashImage.d();
                    if (bitmap != null) {
                        a4.l_2.b(visible);
                        if (!visible) {
                            bitmap = null;
                        }
                    } else {
                        bitmap = null;
                    }
                    liveData.k(bitmap);
                    return M3.m_2.a;
                }
        }
    }
}
