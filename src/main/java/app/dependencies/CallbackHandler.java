/*
 * Adapts three unrelated one-argument callbacks behind one Function1 type. The constructor's id
 * chooses the branch, and target holds the object that branch casts and acts on. Id 0 passes a
 * load failure to the module error handler along with a toast callback on the container. Id 1
 * forwards a non-null location into a producer channel, and any other id republishes the splash
 * bitmap into a MediatorLiveData. Each id must be paired with a target of the matching type,
 * because every branch casts it without a check.
 */
package app.dependencies;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;
import androidx.lifecycle.MediatorLiveData;
import kotlinx.coroutines.channels.ChannelsKt;
import android.graphics.Bitmap;
import android.location.Location;

import content.ModuleErrorHandler;

import app.location.LocationResult;

import content.pipeline.LoadResult;

import splash.SplashState;

/**
 * Callback bound to {@link #target}, selected by {@link #id}.
 */
public final class CallbackHandler implements Function1 {
    /**
     * Branch selector; any value other than 0 or 1 takes the splash branch.
     */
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
                    EntryPointDependenciesImpl container = (EntryPointDependenciesImpl) this.target;
                    LoadResult.NotHandled failure = (LoadResult.NotHandled) value;
                    // The adapter wraps the container's showToast(int), so the error handler can
                    // report through the container.
                    ModuleErrorHandler.handle(failure,
                            new ToastAdapter(1, container, EntryPointDependenciesImpl.class, "showToast", "showToast(I)V", 0));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SendChannel channel = (ProducerScope) this.target;
                    Location location = (Location) value;
                    // A null location sends nothing, so the channel only ever receives successes
                    // from this callback.
                    if (location != null) {
                        // trySendBlocking blocks the calling thread while the channel has no room,
                        // instead of dropping the update.
                        ChannelsKt.trySendBlocking(channel, new LocationResult.Success(location));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    MediatorLiveData liveData = (MediatorLiveData) this.target;
                    Boolean visible = (Boolean) value;
                    // The splash image is only published while the flag is set
                    Bitmap bitmap = (Bitmap) SplashState.splashImage.getValue();
                    if (bitmap != null) {
                        // This check is reached only when an image exists, so a null flag fails
                        // only in that case.
                        Intrinsics.checkNotNull(visible);
                        if (!visible) {
                            bitmap = null;
                        }
                    } else {
                        bitmap = null;
                    }
                    // Example: with an image present and the flag true, the image is published;
                    // with the flag false or no image, null is published.
                    liveData.setValue(bitmap);
                    return Unit.INSTANCE;
                }
        }
    }
}
