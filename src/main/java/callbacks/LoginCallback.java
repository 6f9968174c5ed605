package callbacks;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.login.BiometricChallengeHideAction;
import app.login.LoginFlow;

/**
 * Buttons of the biometric sign-in's retry dialog, chosen by kind: 1 is cancel. The challenge is
 * put away and the flow's on-error hears that the sign-in to the URL was given up.
 */
public final class LoginCallback implements Function0 {
    public final LoginFlow flow;
    public final String url;
    public final int kind;

    public LoginCallback(LoginFlow flow, String url, int kind) {
        this.flow = flow;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                LoginFlow loginFlow = this.flow;
                BuildersKt.launch(loginFlow.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricChallengeHideAction(loginFlow));
                if (loginFlow.onError != null) {
                    loginFlow.onError.invoke(this.url);
                }
                return Unit.INSTANCE;
        }
    }
}
