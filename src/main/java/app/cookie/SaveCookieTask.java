package app.cookie;

import http.ParsedUrl;

import coroutines.SafeContinuation;

import functions.Provider;

import java.util.HashSet;

import base.Unit;

public final class SaveCookieTask implements Provider {
    public final ParsedUrl $url;
    public final SafeContinuation $continuation;

    public SaveCookieTask(ParsedUrl parsedUrl, SafeContinuation continuation) {
        this.$url = parsedUrl;
        this.$continuation = continuation;
    }

    @Override
    public final Object create() {
        CookieStore2 cookieStore2 = CookieStore2.instance;
        ParsedUrl parsedUrl = this.$url;
        ResumeCallback resumeCallback = new ResumeCallback(this.$continuation);
        synchronized (cookieStore2) {
            HashSet persistedCookies = new HashSet(1);
            persistedCookies.add(parsedUrl);
            cookieStore2.persistCookies(persistedCookies, resumeCallback);
        }
        return Unit.INSTANCE;
    }
}
