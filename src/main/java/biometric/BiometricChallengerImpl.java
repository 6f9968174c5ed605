/*
 * Runs a biometric or device-credential challenge for a ChallengeRequest on a FragmentActivity and
 * reports the outcome through a handler. canAuthenticate decides whether a challenge can run.
 * authenticate checks that again, cancels any prompt still showing, builds a new prompt and its
 * PromptInfo, and launches an IssueChallengeCoroutine on the main dispatcher to show it.
 * currentPrompt holds the one prompt that cancel and reset dismiss, and BiometricAuthCallback
 * calls cancel after a rejected attempt. BiometricSupport is created lazily from the application
 * context on first use and shared by both checks.
 */
package biometric;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.fragment.app.FragmentActivity;

import java.util.Set;
import java.util.concurrent.Executor;

public final class BiometricChallengerImpl implements BiometricAuthenticator {
    /**
     * Error codes that BiometricAuthCallback passes on to the handler; it ignores any other code.
     */
    public static final Set<Integer> supportedErrorCodes = SetsKt.setOf(new Integer[]{1, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14});
    /**
     * The application context, so the challenger keeps no reference to the activity or other
     * context it was built with.
     */
    public final Context context;
    /**
     * Yields a BiometricSupport through ComponentFactory kind 0; it is created on the first
     * getValue and reused after that.
     */
    public final Lazy contextLazy;
    /**
     * The prompt of the latest authenticate call, or null before any call and after a cancel.
     */
    public BiometricPrompt currentPrompt;
    public final CoroutineScope coroutineScope;
    /**
     * May be null; only crypto challenges need it, and IssueChallengeCoroutine throws for those
     * when it is missing.
     */
    public final KeystoreFacade keystoreFacade;

    public BiometricChallengerImpl(Context context, CoroutineScope coroutineScope, KeystoreFacade keystoreFacade) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.keystoreFacade = keystoreFacade;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        this.contextLazy = LazyKt.lazy(new ComponentFactory(this, 0));
    }

    @Override // biometric.BiometricAuthenticator
    public final void cancel() {
        BiometricPrompt biometricPrompt = this.currentPrompt;
        if (biometricPrompt != null) {
            // Logs and returns when the client fragment manager or the BiometricFragment is missing;
            // otherwise cancels from the client.
            biometricPrompt.cancelAuthentication();
        }
        // Cleared in every case, so a second cancel does nothing.
        this.currentPrompt = null;
    }

    @Override // biometric.BiometricAuthenticator
    public final void reset() {
        // Resetting is the same as cancelling the current prompt.
        cancel();
    }

    @Override // biometric.BiometricAuthenticator
    public final boolean canAuthenticate(ChallengeRequest challengeRequest) {
        BiometricSupport biometricSupport = (BiometricSupport) this.contextLazy.getValue();
        // challengeRequest is read only when no biometric is available, so it is dereferenced only
        // on this path.
        if (!biometricSupport.canAuthenticate()) {
            if (challengeRequest.allowDeviceCredential) {
                KeyguardManager keyguardManager = biometricSupport.context.getSystemService(KeyguardManager.class);
                // With no usable biometric, the device credential counts only if the request
                // allows it and the keyguard reports a secured device; a missing KeyguardManager
                // gives false.
                if (keyguardManager != null && keyguardManager.isDeviceSecure()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // biometric.BiometricAuthenticator
    public final void authenticate(ChallengeRequest challengeRequest, FragmentActivity activity, Function1<? super Result, Unit> handler2) {
        try {
            Executor mainExecutor;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Rechecks the same condition, so a caller that skips canAuthenticate gets an
            // exception rather than an unusable prompt.
            if (!canAuthenticate(challengeRequest)) {
                throw new Exception("Call canIssueChallenge() before calling issueChallenge()");
            }
            // Dismisses any earlier prompt first, so at most one prompt from this challenger is
            // live and currentPrompt refers to the new one.
            cancel();
            // Passing this lets the callback cancel this prompt after a rejected attempt.
            BiometricAuthCallback biometricauthcallback = new BiometricAuthCallback(handler2, this);
            // The context's main executor (API 28+), or one posting to a Handler on its main looper.
            mainExecutor = ContextCompat.getMainExecutor(this.context);
            Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
            // Takes the activity's support fragment manager and hands the executor and callback to
            // the activity's BiometricViewModel.
            BiometricPrompt biometricprompt = new BiometricPrompt(activity, mainExecutor, biometricauthcallback);
            this.currentPrompt = biometricprompt;
            String title = challengeRequest.title;
            String description = challengeRequest.description;
            boolean deviceCredentialAllowed;
            String negativeText;
            // Example: allowDeviceCredential true on a device whose keyguard is not secure falls
            // back to the negative button, which matches the false that canAuthenticate gives for
            // device credential on that device.
            if (challengeRequest.allowDeviceCredential) {
                KeyguardManager keyguardManager = ((BiometricSupport) this.contextLazy.getValue()).context.getSystemService(KeyguardManager.class);
                if (keyguardManager != null) {
                    boolean deviceSecure = keyguardManager.isDeviceSecure();
                    deviceCredentialAllowed = true;
                    if (deviceSecure) {
                        // Negative text must stay null when device credential is allowed, or
                        // build() rejects the PromptInfo.
                        negativeText = null;
                    } else {
                        negativeText = challengeRequest.negativeButtonText;
                        deviceCredentialAllowed = false;
                    }
                } else {
                    negativeText = challengeRequest.negativeButtonText;
                    deviceCredentialAllowed = false;
                }
            } else {
                negativeText = challengeRequest.negativeButtonText;
                deviceCredentialAllowed = false;
            }
            // build() throws IllegalArgumentException for an empty title ("Title must be set and
            // non-empty."), an unsupported authenticator combination, a missing negative text without
            // device credential ("Negative text must be set and non-empty.") and a negative text with
            // device credential ("Negative text must not be set if device credential authentication
            // is allowed.").
            BiometricPrompt.PromptInfo promptinfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setNegativeButtonText(negativeText)
                    .setDeviceCredentialAllowed(deviceCredentialAllowed)
                    .build();
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            // launch returns at once and the prompt is shown later on the main thread, so failures
            // inside the coroutine do not reach this catch.
            BuildersKt.launch(this.coroutineScope, mainDispatcher, CoroutineStart.DEFAULT, new IssueChallengeCoroutine(challengeRequest, biometricprompt, promptinfo, this, null));
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included, through a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through methods that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
