/*
 * Forwards a notification tap to ModuleActivity, then finishes. A non-empty url extra is passed on
 * as url, copied under NotificationActivity, and STATE is set to STATE_NOTIFICATION_RECEIVED.
 * Otherwise ModuleActivity opens with no extras.
 */
package welbemex.kurogo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import logging.Logger;

public class NotificationActivity extends AppCompatActivity {

    @Override
    public final void onResume() {
        super.onResume();

        Bundle bundle = getIntent().getExtras();
        String url = null;
        if(bundle != null) {
            // With a default given, getString returns the empty string for a missing key, a null
            // value or a non-string value, so every such case takes the else branch.
            url = bundle.getString("url", "");
        }

        if(bundle != null && url != null && !url.isEmpty()) {

            String message = "Opening URL for active app: " + url;
            Object[] args = new Object[0];
            Logger.printer.log(message, args);

            Intent intent = new Intent(this, ModuleActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("NotificationActivity", url);
            intent.putExtra("STATE", "STATE_NOTIFICATION_RECEIVED");
            startActivity(intent);
            finish();
        } else {

            Intent intent = new Intent(this, ModuleActivity.class);

            Object[] args = new Object[0];
            Logger.printer.info("notification activity did not send url to open", args);

            startActivity(intent);
            finish();
        }
    }
}
