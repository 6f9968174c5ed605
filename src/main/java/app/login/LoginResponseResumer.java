package app.login;

import core.Unit;

import functions.Provider;

import suspend.Continuation;

import api.sequencer.LoginApiResponse;

public final class LoginResponseResumer implements Provider {
    public final Continuation continuation;
    public final LoginApiResponse loginApiResponse;

    public LoginResponseResumer(Continuation continuation, LoginApiResponse loginApiResponse) {
        this.continuation = continuation;
        this.loginApiResponse = loginApiResponse;
    }

    @Override
    public final Object provide() {
        String body = this.loginApiResponse.body;
        this.continuation.resumeWith(body);
        return Unit.INSTANCE;
    }
}
