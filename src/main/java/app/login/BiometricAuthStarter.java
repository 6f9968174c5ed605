/*
 * Starts a biometric challenge for a LoginFlow when invoked as a no-argument function. It builds
 * prompt info from the flow's application context and asks the flow's lazily created authenticator
 * whether it can authenticate with that prompt. Only then does it start authentication against the
 * given activity, handing the outcome to a BiometricResultHandler that carries the same flow,
 * activity and url. If authentication is not possible nothing happens and Unit is returned.
 */
package app.login;

import androidx.appcompat.app.AppCompatActivity;

import biometric.BiometricAuthenticator;
import biometric.BiometricFactory;
import biometric.ChallengeRequest;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BiometricAuthStarter implements Function0 {
    public final LoginFlow flow;
    public final AppCompatActivity activity;
    public final String url;

    public BiometricAuthStarter(LoginFlow loginFlow, AppCompatActivity activity, String url) {
        this.flow = loginFlow;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        LoginFlow loginFlow = this.flow;
        ChallengeRequest promptInfo = BiometricFactory.createPromptInfo(loginFlow.appContext);
        Lazy lazyController = loginFlow.lazyController;
        if (((BiometricAuthenticator) lazyController.getValue()).canAuthenticate(promptInfo)) {
            BiometricAuthenticator authenticator = (BiometricAuthenticator) lazyController.getValue();
            AppCompatActivity activity = this.activity;
            String url = this.url;
            authenticator.authenticate(promptInfo, activity, new BiometricResultHandler(loginFlow, activity, url));
        }
        return Unit.INSTANCE;
    }
}
