/*
 * Continuation state for EnableLocationServiceRequester.launchLocationSettings. It records the
 * resumed result and calls that static method again with itself, so the method can continue from
 * the stored label.
 */
package app.activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of {@link EnableLocationServiceRequester#launchLocationSettings}.
 **/
@DebugMetadata(c = "welbemex.kurogo.activity.EnableLocationServiceRequester", f = "EnableLocationServiceRequester.kt", l = { 74, 85 }, m = "requestEnableLocationServiceInSettings")
public final class LocationSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EnableLocationServiceRequester requester;

    public LocationSettingsContinuation(EnableLocationServiceRequester requester,
                                        ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.requester = requester;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits; for example, label 1 becomes
        // Integer.MIN_VALUE + 1 before the method is re-entered.
        this.label |= Integer.MIN_VALUE;
        return EnableLocationServiceRequester.launchLocationSettings(this.requester, this);
    }
}
