package app.login;

import core.Results;

import http.Call;
import http.Callback;
import http.HttpResponse;
import http.ResponseBody;

import io.CloseHelper;

import suspend.Continuation;

import api.sequencer.LoginApiResponse;

import java.io.IOException;

public final class ResponseCallback implements Callback {
    public final Continuation continuation;

    public ResponseCallback(Continuation continuation, LogoutApiClient logoutApiClient) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call call, HttpResponse httpResponse) throws IOException {
        String string;
        try {
            if (httpResponse.hasBody) {
                ResponseBody responseBody = httpResponse.body;
                if (responseBody != null) {
                    string = responseBody.string();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
        } catch (Throwable e) {
            // Closes the response and rethrows the original failure
            try {
                throw e;
            } finally {
                CloseHelper.closeFinally(httpResponse, e);
            }
        }
        httpResponse.close();
        Continuation continuation = this.continuation;
        if (string != null) {
            LoginApiResponse parse = LoginApiResponse.Companion.parse(string);
            LoginResponseResumer loginResponseResumer = new LoginResponseResumer(continuation, parse);
            LoginResponseHandler.instance.handleLoginResponse(parse, loginResponseResumer);
            return;
        }
        continuation.resumeWith(Results.createFailure(new Exception("No response body")));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.continuation.resumeWith(Results.createFailure(e));
    }
}
