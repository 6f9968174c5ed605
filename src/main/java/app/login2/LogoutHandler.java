/*
 * On a successful logout, deletes two shared-preference entries tied to the request's authority:
 * the auth data under a host-derived key, and a second entry under that key with a fixed prefix. A
 * failed logout changes nothing.
 */
package app.login2;

import app.dependencies.GlobalPreferencesStaticRef;

import android.content.SharedPreferences;

import app.auth.AppPreferences;

import dialogs.PreferenceKeys;

import logging.Logger;

import app.strings.Strings;

import java.util.Map;

public final class LogoutHandler implements LoginParamsHandler {

    @Override
    public boolean canHandle(LoginRequest loginParams) {
        // Matches on the action alone; isSuccess is only checked in handle.
        return loginParams.loginAction.equals("logout");
    }

    @Override
    public void handle(LoginRequest loginParams) {
        int logoutHideMarker = GlobalPreferencesStaticRef.flags;

        Logger.LogPrinter logger = Logger.PRINTER;

        logger.debug("LogoutLoginParamsHandler.handleLogout()");

        boolean isSuccess = loginParams.isSuccess;
        if (isSuccess) {
            String authority = loginParams.authority;

            String baseKey = PreferenceKeys.appendHost(authority);
            String preferenceKey = "EncryptServiceV23" + baseKey;

            logger.debug(Strings.concat(
                "LogoutLoginParamsHandler.handleLogout(), authKey: ",
                baseKey
            ));

            SharedPreferences preferences = AppPreferences.getPreferences();
            // Read only so the log can show whether auth data exists under the key.
            Map<String, ?> savedData = preferences.getAll();
            Object authData = savedData.get(baseKey);

            // The stored auth data is not written to the log, only whether it exists
            logger.debug("LogoutLoginParamsHandler.handleLogout(), authKey from prefs: " + (authData != null ? "<present>" : null));

            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();

            // Delete auth data
            editor.remove(baseKey);
            // Delete encryption data
            editor.remove(preferenceKey);
            // Both removals go into one edit; apply updates the in-memory preferences at once and
            // writes to disk asynchronously.
            editor.apply();
        }
    }
}
