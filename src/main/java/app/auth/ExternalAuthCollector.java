/*
 * Runs once for each combined value of the authentication pair and the pending callback. It turns
 * the external login token URL into a RenviTro tagged with the authority and hands it to the
 * callback. When that URL has a fragment, it also publishes the fragment as the new login URL and
 * clears the pending callback. invoke builds a fresh instance for each value, so result and
 * callback never carry over between runs, and then runs the body at once because it has no
 * suspension points.
 */
package app.auth;

import app.login.LoginUrl;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "welbemex.kurogo.application.ExternalAuthenticationHandler$3", f = "ExternalAuthenticationHandler.kt", l = {}, m = "invokeSuspend")
public final class ExternalAuthCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Function1 callback;
    public final ExternalAuthenticationHandler handler;
    public ExternalAuthenticationHandler.AuthorityAndExternalLoginTokenUrl result;

    public ExternalAuthCollector(ExternalAuthenticationHandler externalAuthenticationHandler, Continuation<? super ExternalAuthCollector> continuation2) {
        super(3, (Continuation) continuation2);
        this.handler = externalAuthenticationHandler;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final ExternalAuthenticationHandler.AuthorityAndExternalLoginTokenUrl authorityAndExternalLoginTokenUrl = (ExternalAuthenticationHandler.AuthorityAndExternalLoginTokenUrl) obj;
        final Function1 callback = (Function1) obj2;
        final Continuation continuation2 = (Continuation) obj3;
        final ExternalAuthCollector externalAuthCollector = new ExternalAuthCollector(this.handler, continuation2);
        externalAuthCollector.result = authorityAndExternalLoginTokenUrl;
        externalAuthCollector.callback = callback;
        return externalAuthCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final ExternalAuthenticationHandler.AuthorityAndExternalLoginTokenUrl authorityAndExternalLoginTokenUrl = this.result;
        final Function1 callback = this.callback;
        // A null callback makes the run do nothing; pendingToken starts in that state and is reset
        // to it below.
        if (callback != null) {
            RenviTroCreator renviTroCreator = RenviTroCreator.INSTANCE;
            String str = authorityAndExternalLoginTokenUrl.externalLoginTokenUrl;
            renviTroCreator.getClass();
            final RenviTro renviTro = RenviTroCreator.create(str);
            // An unparsable token URL leaves the callback uncalled and the login URL unchanged.
            if (renviTro != null) {
                renviTro.putParam("_kgologin_authority", authorityAndExternalLoginTokenUrl.authority);
                callback.invoke(renviTro);
                final String fragment = renviTro.getName();
                if (fragment != null) {
                    // Publish the login URL taken from the fragment, then clear the pending token request.
                    ExternalAuthenticationHandler externalAuthenticationHandler = this.handler;
                    final MutableStateFlow<LoginUrl> keyboardVisibilityFlow = externalAuthenticationHandler.loginUrl;
                    LoginUrl value;

                    // The read-then-compareAndSet loop retries whenever another writer changed the
                    // value in between. The old value is ignored, so the effect is an atomic
                    // replacement with LoginUrl(fragment, null).
                    do {
                        value = keyboardVisibilityFlow.getValue();
                    } while (!keyboardVisibilityFlow.compareAndSet(value, new LoginUrl(fragment, null)));
                    // The callback is cleared only when a fragment was found. Without one, the
                    // callback stays in place and is invoked again on the next authentication
                    // value.
                    externalAuthenticationHandler.pendingToken.setValue(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
