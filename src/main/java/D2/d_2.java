package D2;

import java.io.IOException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Resumes the waiting request (RequestRunner.execute) with the call's response or its failure. */
public final class d_2 implements Callback {
    public final CancellableContinuation continuation;

    public d_2(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(response);
        } else {
            response.close();
        }
    }
}
