package biometric;

import kotlin.Unit;

import kotlin.ResultKt;

import functions.Function2;

import lambdas.ContinuationMetadata;

import lambdas.SuspendLambda;

import continuations.Continuation2;

import prompt.BiometricPrompt;
import prompt.BiometricUtils;

import android.os.Build;

import coroutines.CoroutineScope;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

@ContinuationMetadata(c = "welbemex.kurogo.biometric.BiometricChallengerImpl$issueChallenge$1", f = "BiometricChallengerImpl.kt", l = {}, m = "invokeSuspend")
public final class IssueChallengeCoroutine extends SuspendLambda implements Function2 {
    public final BiometricChallengerImpl challenger;
    public final ChallengeRequest challengeRequest;
    public final BiometricPrompt prompt;
    public final BiometricPrompt.PromptInfo promptInfo;

    public IssueChallengeCoroutine(ChallengeRequest challengeRequest, BiometricPrompt biometricPrompt, BiometricPrompt.PromptInfo promptInfo, BiometricChallengerImpl biometricChallengerImpl, Continuation2<? super IssueChallengeCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.challengeRequest = challengeRequest;
        this.prompt = biometricPrompt;
        this.promptInfo = promptInfo;
        this.challenger = biometricChallengerImpl;
    }

    @Override // lambdas.SuspendLambda
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new IssueChallengeCoroutine(this.challengeRequest, this.prompt, this.promptInfo, this.challenger, (Continuation2) continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IssueChallengeCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // lambdas.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ChallengeRequest challengeRequest = this.challengeRequest;
            if (challengeRequest.useCrypto) {
                KeystoreFacade keystoreFacade = this.challenger.keystoreFacade;
                if (keystoreFacade == null) {
                    throw new Exception("BiometricKeystoreFacade required for " + challengeRequest + ", but is not available");
                }
                SecretKey key = keystoreFacade.getKey(true);
                Cipher instance = key != null ? Cipher.getInstance("AES/CBC/PKCS7Padding") : null;
                if (instance != null) {
                    instance.init(1, key);
                }
                if (instance == null) {
                    throw new Exception("Unable to get Cipher - is biometric authentication configured on the device?");
                }
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(instance);
                int authenticators = BiometricUtils.getConsolidatedAuthenticators(this.promptInfo, cryptoObject);
                if ((authenticators & 255) == 255) {
                    throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
                }
                if (Build.VERSION.SDK_INT < 30 && BiometricUtils.isDeviceCredentialAllowed(authenticators)) {
                    throw new IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.");
                }
                this.prompt.authenticateInternal(this.promptInfo, cryptoObject);
            } else {
                this.prompt.authenticateInternal(this.promptInfo, null);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through methods that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
