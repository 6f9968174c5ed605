/*
 * Connects an OkHttp call to a suspended caller. A successful response with a body is read, parsed
 * into a LoginApiResponse and handed to LoginResponseHandler, which resumes the caller with the
 * body through LoginResponseResumer when it is done. A failed call, a status outside the success
 * range or a missing body resumes the caller with an exception instead.
 */
package app.login;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import api.sequencer.LoginApiResponse;

import java.io.IOException;

public final class ResponseCallback implements Callback {
    public final Continuation continuation;

    public ResponseCallback(Continuation continuation, ExplicitLogoutCommand logoutApiClient) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call call, Response httpResponse) throws IOException {
        String string;
        try {
            // A status outside 200 to 299 is treated like a missing body and ends in the No
            // response body failure.
            if (httpResponse.isSuccessful()) {
                ResponseBody responseBody = httpResponse.body();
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
                CloseableKt.closeFinally(httpResponse, e);
            }
        }
        // The body has been read in full by now, so closing here releases the connection before
        // parsing and storage work begin.
        httpResponse.close();
        Continuation continuation = this.continuation;
        if (string != null) {
            LoginApiResponse parse = LoginApiResponse.Companion.parse(string);
            LoginResponseResumer loginResponseResumer = new LoginResponseResumer(continuation, parse);
            // Exceptions thrown while parsing or handling leave onResponse directly; this method
            // does not resume the continuation for them.
            LoginResponseHandler.instance.handleLoginResponse(parse, loginResponseResumer);
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(new Exception("No response body")));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }
}
