/*
 * A Function0 that resumes a stored continuation with Unit when invoked. SaveCookieTask hands it
 * to CookieStore2.persistCookies.
 */
package app.cookie;

import kotlin.Unit;

import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.functions.Function0;

public final class ResumeCallback implements Function0 {
    public final SafeContinuation $continuation;

    public ResumeCallback(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Meant to be invoked once; SafeContinuation throws on a second resume.
        this.$continuation.resumeWith(unit);
        return unit;
    }
}
