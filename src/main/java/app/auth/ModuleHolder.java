/*
 * Singleton ConfigSource whose getConfig delegates to ConfigSource.Companion.create() on every
 * call.
 */
package app.auth;

import components.ConfigSource;
import app.config.AppConfig;

public final class ModuleHolder implements ConfigSource {
    public static final ModuleHolder INSTANCE = new ModuleHolder();

    @Override // components.ConfigSource
    public final AppConfig getConfig() {
        return ConfigSource.Companion.create();
    }
}
