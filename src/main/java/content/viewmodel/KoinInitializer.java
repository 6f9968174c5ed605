/*
 * Two handlers chosen by kind. Kind 0 forwards the present value of an OptionalValue to liveData.
 * Any other kind runs as a startup block on a ConfigHolder, and the module that supplies the
 * application context must be loaded before the shared module list.
 */
package content.viewmodel;

import java.util.List;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.V_2;
import app.collections.Intrinsics;
import app.config.ConfigCache;
import app.config.ConfigHolder;
import app.kotlin.Unit;
import app.dependencies.ModuleDefinitions;
import app.functions.Handler2;
import app.logging.level.LogLevel;
import app.modules.ModuleLists;
import app.net.KoinLogger;
import app.startup.AndroidContextDefinition;
import app.navigation.OptionalValue;
import app.work.AndroidModule;
import welbemex.kurogo.application.KurogoApplication;

public final class KoinInitializer implements Handler2 {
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
                    Q_2 liveData = (V_2) target;
                    String value = (String) ((OptionalValue) obj).get();
                    // An empty OptionalValue leaves liveData unchanged rather than clearing it.
                    if (value != null) {
                        liveData.k(value);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Declares the Android context, then loads the app modules (timed when INFO logging is on).
                    KurogoApplication application = (KurogoApplication) target;
                    ConfigHolder holder = (ConfigHolder) obj;
                    Intrinsics.checkNotNullParameter(holder, "$this$startKoin");
                    ConfigCache cache = holder.cache;
                    KoinLogger logger = cache.logger;
                    LogLevel level = LogLevel.INFO;
                    if (logger.isLoggable(level)) {
                        logger.log(level, "[init] declare Android Context");
                    }
                    // The application instance is handed to the context definition, which fills
                    // the one-off module below.
                    AndroidContextDefinition definition = new AndroidContextDefinition(application, 1);
                    AndroidModule module = new AndroidModule(0);
                    definition.invoke(module);
                    // This context module is always loaded with override allowed, regardless of
                    // the holder's setting.
                    cache.loadModules(ModuleLists.of(module), true);
                    List<AndroidModule> modules = ModuleDefinitions.MODULES;
                    // The shared module list uses the holder's own override setting instead.
                    boolean allowOverride = holder.allowOverride;
                    Intrinsics.checkNotNullParameter(modules, "modules");
                    if (logger.isLoggable(level)) {
                        long nanoTime = System.nanoTime();
                        cache.loadModules(modules, allowOverride);
                        Unit unit = Unit.INSTANCE;
                        // Nanoseconds divided by 1E06 give milliseconds, so 2,500,000 ns becomes
                        // 2.5 ms.
                        double elapsedMs = (System.nanoTime() - nanoTime) / 1E06;
                        Intrinsics.checkNotNullParameter("Started " + cache.instanceRegistry.instances.size() + " definitions in " + elapsedMs + " ms", "msg");
                    } else {
                        // Without INFO logging, the same load runs untimed.
                        cache.loadModules(modules, allowOverride);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
