/*
 * Turns the biometric prompt's three outcomes into BiometricAuthenticator.Result values and passes
 * each one to a single handler function. Errors are filtered through
 * BiometricChallengerImpl.supportedErrorCodes and mapped onto the ErrorCode enum. A rejected
 * attempt is reported as an UNKNOWN error, after which the owning challenger's prompt is
 * cancelled. Success is reported as the shared Success instance. The prompt calls these methods on
 * the executor it was built with, which BiometricChallengerImpl.authenticate sets to the context's
 * main executor.
 */
package biometric;

import androidx.biometric.BiometricPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Handler for every translated result; it is invoked on the prompt's executor thread.
     */
    public final Function1<BiometricAuthenticator.Result, Unit> callback;
    /**
     * Challenger whose cancel() runs after a rejected attempt, so the current prompt is dismissed
     * and cleared.
     */
    public final BiometricChallengerImpl cancelAction;

    @SuppressWarnings("unchecked")
    public BiometricAuthCallback(Function1<? super BiometricAuthenticator.Result, Unit> handler2, BiometricChallengerImpl biometricChallengerImpl) {
        // The cast only changes the static type from ? super Result to Result; every invoke in
        // this class passes a Result.
        this.callback = (Function1<BiometricAuthenticator.Result, Unit>) handler2;
        this.cancelAction = biometricChallengerImpl;
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        BiometricAuthenticator.Result.Error.ErrorCode reason;
        Intrinsics.checkNotNullParameter(errString, "errString");
        // Error codes outside the set are dropped without any call to the handler; for example, 2
        // or 6 produce no result at all.
        if (BiometricChallengerImpl.supportedErrorCodes.contains(errorCode)) {
            BiometricAuthenticator.Result.Error error;
            // Both 7 and 9 map to LOCKOUT, and both 10 and 13 map to CHALLENGE_DECLINED; 4, 8 and
            // 14 are in the set but reach default and become OTHER.
            switch (errorCode) {
                case 1:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.BIOMETRIC_HARDWARE_UNAVAILABLE;
                    break;
                case 3:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.TIMEOUT;
                    break;
                case 5:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.SYSTEM_CANCELED;
                    break;
                case 7:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.LOCKOUT;
                    break;
                case 9:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.LOCKOUT;
                    break;
                case 10:
                case 13:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.CHALLENGE_DECLINED;
                    break;
                case 11:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.NOT_ENROLLED_IN_BIOMETRIC;
                    break;
                case 12:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.NO_BIOMETRIC_HARDWARE;
                    break;
                default:
                    reason = BiometricAuthenticator.Result.Error.ErrorCode.OTHER;
                    break;
            }
            // The platform's message text is kept together with the mapped reason.
            error = new BiometricAuthenticator.Result.Error(reason, errString);
            callback.invoke(error);
        }
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationFailed() {
        // A rejected attempt carries no message, so the error is UNKNOWN with null text.
        BiometricAuthenticator.Result.Error error = new BiometricAuthenticator.Result.Error(BiometricAuthenticator.Result.Error.ErrorCode.UNKNOWN, null);
        this.callback.invoke(error);
        // Runs after the handler, so the handler sees the failure before the prompt is dismissed
        // and currentPrompt is set to null.
        this.cancelAction.cancel();
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only the shared Success instance is passed on; nothing from result reaches the handler.
        this.callback.invoke(BiometricAuthenticator.Result.Success.INSTANCE);
    }
}
