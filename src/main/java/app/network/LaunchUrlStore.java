package app.network;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.flow.V_2;
import app.flow.Z_2;
import app.flow.b0_2;

public final class LaunchUrlStore {
    public final String kurogoUrl;
    public final SharedPreferences preferences;
    public final Z_2 state;
    public final V_2 stateFlow;

    public LaunchUrlStore(Bundle bundle, SharedPreferences preferences) {
        this.preferences = preferences;
        String string = bundle.getString("KurogoURL");
        if (string == null) {
            string = "";
        }
        this.kurogoUrl = h4.o_2.D(string).toString();
        M3.j_2 id = A4.i_2.s(new G4.b_2(this, 5));
        Z_2 channel = b0_2.b(4);
        channel.h((LaunchUrl) id.a());
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("launch_url", kurogoUrl);
        edit.apply();
        this.state = channel;
        this.stateFlow = O.f_2.d(state);
    }

    public final String resolveLaunchUrl() {
        String str;
        SharedPreferences sharedPreferences2 = preferences;
        String str2 = null;
        String launchUrl = sharedPreferences2.getString("launch_url", null);
        if (launchUrl != null) {
            launchUrl = h4.o_2.D(launchUrl).toString();
        } else {
            launchUrl = null;
        }
        String str3 = kurogoUrl;
        if (!a4.l_2.a(str3, launchUrl)) {
            str = str3;
        } else {
            str = null;
        }
        if (str != null) {
            return str;
        }
        String string = sharedPreferences2.getString("KurogoURL", null);
        if (string != null) {
            str2 = h4.o_2.D(string).toString();
        }
        return str2 != null ? str2 : str3;
    }
}
