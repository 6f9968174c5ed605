package app.cookie;

import base.Unit;

import coroutines.SafeContinuation;

import functions.Provider;

public final class ResumeCallback implements Provider {
    public final SafeContinuation $continuation;

    public ResumeCallback(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object create() {
        Unit unit = Unit.INSTANCE;
        this.$continuation.resumeWith(unit);
        return unit;
    }
}
