/*
 * Decides which URL the app should launch with and publishes it through a shared flow. The
 * constructor reads and trims the KurogoURL extra, resolves a LaunchUrl, and emits it into a flow
 * that replays one value. Only after that does it store the extra as launch_url, so resolution
 * compares against the value saved on the previous start.
 */
package app.network;

import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class LaunchUrlStore {
    public final String kurogoUrl;
    public final SharedPreferences preferences;
    public final MutableSharedFlow state;
    public final SharedFlow stateFlow;

    public LaunchUrlStore(Bundle bundle, SharedPreferences preferences) {
        this.preferences = preferences;
        String string = bundle.getString("KurogoURL");
        if (string == null) {
            string = "";
        }
        // A missing extra becomes an empty string, so kurogoUrl is never null.
        this.kurogoUrl = StringsKt.trim((CharSequence) string).toString();
        // The lazy value is forced on the next line by tryEmit, before the preference write below.
        // That order makes resolveLaunchUrl see the old launch_url.
        Lazy id = LazyKt.lazy(() -> new LaunchUrl(resolveLaunchUrl()));
        // Replaying one value keeps the resolved URL for collectors that subscribe later. With a
        // replay slot and a single emit, tryEmit succeeds.
        MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        channel.tryEmit((LaunchUrl) id.getValue());
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("launch_url", kurogoUrl);
        edit.apply();
        this.state = channel;
        this.stateFlow = FlowKt.asSharedFlow(state);
    }

    /**
     * Returns the extra when it differs from the stored launch_url, so a changed launch URL wins.
     * When the two are equal, it prefers a trimmed KurogoURL preference and falls back to the
     * extra. For example, extra "a" with stored launch_url "a" and KurogoURL preference "b" gives
     * "b", while a stored launch_url of "x" gives "a". On a first start with no stored value, even
     * an empty extra differs from null and is returned.
     */
    public final String resolveLaunchUrl() {
        String str;
        SharedPreferences sharedPreferences2 = preferences;
        String str2 = null;
        String launchUrl = sharedPreferences2.getString("launch_url", null);
        if (launchUrl != null) {
            launchUrl = StringsKt.trim((CharSequence) launchUrl).toString();
        } else {
            launchUrl = null;
        }
        String str3 = kurogoUrl;
        if (!Intrinsics.areEqual(str3, launchUrl)) {
            str = str3;
        } else {
            str = null;
        }
        if (str != null) {
            return str;
        }
        String string = sharedPreferences2.getString("KurogoURL", null);
        if (string != null) {
            str2 = StringsKt.trim((CharSequence) string).toString();
        }
        return str2 != null ? str2 : str3;
    }
}
