/*
 * A Function0 whose behaviour is chosen by kind, with source cast to the type that kind expects,
 * so a mismatched source throws ClassCastException on invoke. Kind 0 builds the BiometricSupport
 * used by BiometricChallengerImpl.contextLazy. Kinds 1 and 2 run an action and return Unit. Any
 * other kind builds a BiometricChallengerImpl from an AppLockUi's context, coroutine scope and
 * keystore facade.
 */
package biometric;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import stack.ContentStack;

import app.lock.AppLockUi;

public final class ComponentFactory implements Function0 {
    public final int kind;
    public final Object source;

    public ComponentFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BiometricChallengerImpl biometricChallengerImpl = (BiometricChallengerImpl) this.source;
                return new BiometricSupport(biometricChallengerImpl.context);
            case 1:
                ((ContentStack) this.source).goBack();
                return Unit.INSTANCE;
            case 2:
                ((BottomNavigationView) this.source).setOnItemReselectedListener(null);
                return Unit.INSTANCE;
            default:
                AppLockUi appLockUi = (AppLockUi) this.source;
                // Any kind other than 0, 1 or 2 lands here.
                return new BiometricChallengerImpl(appLockUi.context, appLockUi.coroutineScope, appLockUi.keystoreFacade);
        }
    }
}
