package biometric;

import androidx.biometric.BiometricPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function1<BiometricChallenger.Result, Unit> callback;
    public final BiometricChallengerImpl cancelAction;

    @SuppressWarnings("unchecked")
    public BiometricAuthCallback(Function1<? super BiometricChallenger.Result, Unit> handler2, BiometricChallengerImpl biometricChallengerImpl) {
        this.callback = (Function1<BiometricChallenger.Result, Unit>) handler2;
        this.cancelAction = biometricChallengerImpl;
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        BiometricChallenger.Result.Error.Reason reason;
        Intrinsics.checkNotNullParameter(errString, "errString");
        if (BiometricChallengerImpl.supportedErrorCodes.contains(errorCode)) {
            BiometricChallenger.Result.Error error;
            switch (errorCode) {
                case 1:
                    reason = BiometricChallenger.Result.Error.Reason.BIOMETRIC_HARDWARE_UNAVAILABLE;
                    break;
                case 3:
                    reason = BiometricChallenger.Result.Error.Reason.TIMEOUT;
                    break;
                case 5:
                    reason = BiometricChallenger.Result.Error.Reason.SYSTEM_CANCELED;
                    break;
                case 7:
                    reason = BiometricChallenger.Result.Error.Reason.LOCKOUT;
                    break;
                case 9:
                    reason = BiometricChallenger.Result.Error.Reason.LOCKOUT;
                    break;
                case 10:
                case 13:
                    reason = BiometricChallenger.Result.Error.Reason.CHALLENGE_DECLINED;
                    break;
                case 11:
                    reason = BiometricChallenger.Result.Error.Reason.NOT_ENROLLED_IN_BIOMETRIC;
                    break;
                case 12:
                    reason = BiometricChallenger.Result.Error.Reason.NO_BIOMETRIC_HARDWARE;
                    break;
                default:
                    reason = BiometricChallenger.Result.Error.Reason.OTHER;
                    break;
            }
            error = new BiometricChallenger.Result.Error(reason, errString);
            callback.invoke(error);
        }
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationFailed() {
        BiometricChallenger.Result.Error error = new BiometricChallenger.Result.Error(BiometricChallenger.Result.Error.Reason.UNKNOWN, null);
        this.callback.invoke(error);
        this.cancelAction.cancelAuthentication();
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.callback.invoke(BiometricChallenger.Result.Success.INSTANCE);
    }
}
