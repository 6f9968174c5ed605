/*
 * Claims cancel requests that carry a non-blank return API and does nothing with them, so a
 * composite stops searching once this handler matches.
 */
package app.login2;

import kotlin.text.StringsKt;

public final class CancelLoginParamsHandler implements LoginParamsHandler {
    @Override
    public boolean canHandle(LoginRequest loginParams) {
        String returnApi = loginParams.returnApi;
        // loginAction must be non-null; fromMap always supplies at least an empty string.
        return returnApi != null &&
               !StringsKt.isBlank(returnApi) &&
               loginParams.loginAction.equals("cancel");
    }

    @Override
    public void handle(LoginRequest loginParams) {
        // A cancelled login needs no further action
    }
}
