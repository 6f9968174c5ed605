package biometric;

import tasks.HandlerExecutor;

import kotlin.Lazy;

import kotlin.Unit;

import intrinsics.Intrinsics;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import compat.ContextCompat;

import coroutines.CoroutineScope;
import coroutines.DispatcherDefaults;
import coroutines.MainDispatcher;

import dispatchers.MainDispatcherLoader;

import fragments.FragmentManager;

import prompt.BiometricFragment;
import prompt.BiometricPrompt;
import prompt.BiometricUtils;
import prompt.BiometricViewModel;

import scheduler.DefaultDispatcher;

import ui.HostActivity;

import java.util.Set;
import java.util.concurrent.Executor;

import functions.Handler2;

import utils.CoroutineLauncher;

public final class BiometricChallengerImpl implements BiometricChallenger {
    public static final Set<Integer> supportedErrorCodes = CoroutineLauncher.setOf(new Integer[]{1, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14});
    public final Context context;
    public final Lazy contextLazy;
    public BiometricPrompt currentPrompt;
    public final CoroutineScope coroutineScope;
    public final KeystoreFacade keystoreFacade;

    public BiometricChallengerImpl(Context context, CoroutineScope coroutineScope, KeystoreFacade keystoreFacade) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.keystoreFacade = keystoreFacade;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        this.contextLazy = LazyFactory.create(new ComponentFactory(this, 0));
    }

    @Override // biometric.BiometricChallenger
    public final void cancelAuthentication() {
        BiometricPrompt biometricPrompt = this.currentPrompt;
        if (biometricPrompt != null) {
            FragmentManager fragmentManager = biometricPrompt.mClientFragmentManager;
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else {
                BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                if (biometricFragment == null) {
                    Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                } else {
                    biometricFragment.cancelAuthentication(3);
                }
            }
        }
        this.currentPrompt = null;
    }

    @Override // biometric.BiometricChallenger
    public final boolean canIssueChallenge2(ChallengeRequest challengeRequest) {
        BiometricSupport biometricSupport = (BiometricSupport) this.contextLazy.getValue();
        if (!biometricSupport.canAuthenticate()) {
            if (challengeRequest.allowDeviceCredential) {
                KeyguardManager keyguardManager = biometricSupport.context.getSystemService(KeyguardManager.class);
                if (keyguardManager != null && keyguardManager.isDeviceSecure()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // biometric.BiometricChallenger
    public final void issueChallenge2(ChallengeRequest challengeRequest, HostActivity activity, Handler2<? super Result, Unit> handler2) {
        try {
            Executor mainExecutor;
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (!canIssueChallenge2(challengeRequest)) {
                throw new Exception("Call canIssueChallenge() before calling issueChallenge()");
            }
            cancelAuthentication();
            BiometricAuthCallback biometricauthcallback = new BiometricAuthCallback(handler2, this);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                mainExecutor = ContextCompat.Api28Impl.getMainExecutor(this.context);
            } else {
                Handler handler = new Handler(this.context.getMainLooper());
                mainExecutor = new HandlerExecutor(handler);
            }
            Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
            BiometricPrompt biometricprompt = new BiometricPrompt();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BiometricViewModel biometricviewmodel = new ViewModelProvider(activity).get(BiometricViewModel.class);
            biometricprompt.mClientFragmentManager = supportFragmentManager;
            biometricviewmodel.mClientExecutor = mainExecutor;
            biometricviewmodel.mClientCallback = biometricauthcallback;
            this.currentPrompt = biometricprompt;
            String title = challengeRequest.title;
            String description = challengeRequest.description;
            boolean deviceCredentialAllowed;
            String negativeText;
            if (challengeRequest.allowDeviceCredential) {
                KeyguardManager keyguardManager = ((BiometricSupport) this.contextLazy.getValue()).context.getSystemService(KeyguardManager.class);
                if (keyguardManager != null) {
                    boolean deviceSecure = keyguardManager.isDeviceSecure();
                    deviceCredentialAllowed = true;
                    if (deviceSecure) {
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
            if (TextUtils.isEmpty(title)) {
                throw new IllegalArgumentException("Title must be set and non-empty.");
            }
            if (!BiometricUtils.isSupportedCombination(0)) {
                throw new IllegalArgumentException("Authenticator combination is unsupported on API " + sdkInt + ": "
                        + String.valueOf(0));
            }
            if (TextUtils.isEmpty(negativeText) && !deviceCredentialAllowed) {
                throw new IllegalArgumentException("Negative text must be set and non-empty.");
            }
            if (!TextUtils.isEmpty(negativeText) && deviceCredentialAllowed) {
                throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
            }
            BiometricPrompt.PromptInfo promptinfo = new BiometricPrompt.PromptInfo(title, description, negativeText, deviceCredentialAllowed);
            DefaultDispatcher defaultDispatcher = DispatcherDefaults.scheduler;
            MainDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            CoroutineLauncher.launch(this.coroutineScope, mainDispatcher, null, new IssueChallengeCoroutine(challengeRequest, biometricprompt, promptinfo, this, null), 2);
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
