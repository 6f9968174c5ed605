/*
 * Stores a login URL and its return URL together as one LoginUrl value in the local settings
 * store.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.login.LoginUrl;

public final class LoginUrlHandler implements Function2 {
    public final EntryPointDependenciesImpl dependencies;

    public LoginUrlHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object loginUrl, Object returnUrl) {
        String loginUrl2 = (String) loginUrl;
        String str = (String) returnUrl;
        // Only the login URL is null-checked; a null return URL is kept as is. Each call passes a
        // new LoginUrl to setValue.
        Intrinsics.checkNotNullParameter(loginUrl2, "loginUrl");
        this.dependencies.localSettingsStore.setValue(new LoginUrl(loginUrl2, str));
        return Unit.INSTANCE;
    }
}
