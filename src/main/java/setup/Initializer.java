package setup;

import kotlin.jvm.functions.Function0;

import app.login.LoginFlow;

import biometric.BiometricChallengerImpl;

/**
 * Lazy initializers chosen by kind: 3 is the biometric challenger of a biometric sign-in, on the
 * flow's application context and coroutine scope. The sign-in prompt is not bound to a keystore
 * cipher, so the challenger gets no keystore key.
 */
public final class Initializer implements Function0 {
    public final Object source;
    public final int kind;

    public Initializer(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                LoginFlow loginFlow = (LoginFlow) this.source;
                return new BiometricChallengerImpl(loginFlow.appContext, loginFlow.coroutineScope, null);
        }
    }
}
