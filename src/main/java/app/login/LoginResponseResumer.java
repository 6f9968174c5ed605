/*
 * Resumes a suspended caller with the raw body of a login response once LoginResponseHandler has
 * finished applying it; ResponseCallback passes it in as the onHandled callback.
 */
package app.login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import api.sequencer.LoginApiResponse;

public final class LoginResponseResumer implements Function0 {
    public final Continuation continuation;
    public final LoginApiResponse loginApiResponse;

    public LoginResponseResumer(Continuation continuation, LoginApiResponse loginApiResponse) {
        this.continuation = continuation;
        this.loginApiResponse = loginApiResponse;
    }

    @Override
    public final Object invoke() {
        String body = this.loginApiResponse.body;
        this.continuation.resumeWith(body);
        return Unit.INSTANCE;
    }
}
