/*
 * Saves the suspended state of signOutAuthority: the return url, the map of return urls, a label
 * and the last result. When resumed, invokeSuspend records the result, sets the top bit of label
 * and calls signOutAuthority again with the saved values and this object.
 */
package app.login;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Kotlin debug tooling reads this annotation to map the continuation to its suspend function and
 * suspension line.
 */
@DebugMetadata(c = "welbemex.kurogo.login.ExplicitLogoutCommand", f = "ExplicitLogoutCommand.kt", l = {55}, m = "signOutAndAddReturnUrlToMap")
public final class SignOutContinuation extends ContinuationImpl {
    public String returnUrl;
    public LinkedHashMap returnUrlMap;
    public int label;
    public final ExplicitLogoutCommand command;
    public Object result;

    public SignOutContinuation(ExplicitLogoutCommand logoutApiClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.command = logoutApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.command.signOutAuthority(this.returnUrl, this.returnUrlMap, this);
    }
}
