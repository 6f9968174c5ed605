/*
 * Two handlers chosen by kind. Kind 0 forwards the present value of an OptionalValue to liveData.
 * Any other kind runs as a startup block on a KoinApplication, and the module that supplies the
 * application context must be loaded before the shared module list.
 */
package content.viewmodel;

import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import app.dependencies.ModuleDefinitions;
import app.navigation.OptionalValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import welbemex.kurogo.application.KurogoApplication;

public final class KoinInitializer implements Function1 {
    public final int kind;
    public final Object target;

    public KoinInitializer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MediatorLiveData liveData = (MediatorLiveData) target;
                    String value = (String) ((OptionalValue) obj).get();
                    // An empty OptionalValue leaves liveData unchanged rather than clearing it.
                    if (value != null) {
                        liveData.setValue(value);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Declares the Android context, then loads the app modules (timed when INFO logging is on).
                    KurogoApplication application = (KurogoApplication) target;
                    KoinApplication holder = (KoinApplication) obj;
                    Intrinsics.checkNotNullParameter(holder, "$this$startKoin");
                    // The application instance goes into a one-off module, which is always loaded
                    // with override allowed.
                    KoinExtKt.androidContext(holder, application);
                    List modules = ModuleDefinitions.allModules;
                    // The shared module list uses the KoinApplication's own override setting instead.
                    holder.modules(modules);
                    return Unit.INSTANCE;
                }
        }
    }
}
