/*
 * Shows an already built BiometricPrompt from a coroutine that
 * BiometricChallengerImpl.authenticate launches on the main dispatcher. For a crypto request it
 * gets a key from the challenger's KeystoreFacade, prepares an AES/CBC cipher and shows the prompt
 * with a CryptoObject; otherwise it shows the prompt alone. create and invoke let the coroutine
 * machinery start a fresh instance that carries the same request, prompt, prompt info and
 * challenger.
 */
package biometric;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import androidx.biometric.BiometricPrompt;

import kotlinx.coroutines.CoroutineScope;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

@DebugMetadata(c = "welbemex.kurogo.biometric.BiometricChallengerImpl$issueChallenge$1", f = "BiometricChallengerImpl.kt", l = {}, m = "invokeSuspend")
public final class IssueChallengeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the KeystoreFacade for crypto requests.
    public final BiometricChallengerImpl challenger;
    public final ChallengeRequest challengeRequest;
    public final BiometricPrompt prompt;
    public final BiometricPrompt.PromptInfo promptInfo;

    public IssueChallengeCoroutine(ChallengeRequest challengeRequest, BiometricPrompt biometricPrompt, BiometricPrompt.PromptInfo promptInfo, BiometricChallengerImpl biometricChallengerImpl, Continuation<? super IssueChallengeCoroutine> continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.challengeRequest = challengeRequest;
        this.prompt = biometricPrompt;
        this.promptInfo = promptInfo;
        this.challenger = biometricChallengerImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured field into a new instance bound to the given continuation, so each
        // start runs with its own continuation.
        return (Continuation<Unit>) (Continuation) new IssueChallengeCoroutine(this.challengeRequest, this.prompt, this.promptInfo, this.challenger, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not passed to the body; invokeSuspend starts with Unit as
        // its resume value.
        return ((IssueChallengeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // invokeSuspend calls no suspending function, so it runs straight through on the first
        // call and returns Unit.
        try {
            // Rethrows if the coroutine was resumed with a failure result rather than a value.
            ResultKt.throwOnFailure(obj);
            ChallengeRequest challengeRequest = this.challengeRequest;
            if (challengeRequest.useCrypto) {
                KeystoreFacade keystoreFacade = this.challenger.keystoreFacade;
                // A crypto request with no facade fails here, before any prompt appears.
                if (keystoreFacade == null) {
                    throw new Exception("BiometricKeystoreFacade required for " + challengeRequest + ", but is not available");
                }
                // A null key leaves the cipher null, which the check below turns into an
                // exception.
                SecretKey key = keystoreFacade.getKey(true);
                Cipher instance = key != null ? Cipher.getInstance("AES/CBC/PKCS7Padding") : null;
                if (instance != null) {
                    // Initialisation in mode 1 with the key obtained above; any exception it
                    // throws leaves through sneakyThrow.
                    instance.init(1, key);
                }
                // The cipher can be null here only when getKey returned null, because
                // Cipher.getInstance throws rather than returning null.
                if (instance == null) {
                    throw new Exception("Unable to get Cipher - is biometric authentication configured on the device?");
                }
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(instance);
                // BiometricPrompt.authenticate(info, crypto) throws IllegalArgumentException for Class 2
                // (Weak) biometrics ("Crypto-based authentication is not supported for Class 2 (Weak)
                // biometrics.") and, below API 30, for device credential, then authenticates.
                this.prompt.authenticate(this.promptInfo, cryptoObject);
            } else {
                // Without crypto, the prompt info alone decides between biometric and device
                // credential.
                this.prompt.authenticate(this.promptInfo);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including checked crypto exceptions, leaves the coroutine unchanged
            // and is handled by the launching scope.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through methods that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
