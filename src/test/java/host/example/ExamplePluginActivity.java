/*
 * The example's activity plugin: opened for a URL naming it (its query parameters come as extras, the URL as
 * "originalRenviTro"); it shows what it got and answers with the page to open next: that URL without the
 * parameter that named the plugin (the app opens the answer's data in the active tab).
 */
package host.example;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public final class ExamplePluginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("originalRenviTro");
        TextView text = new TextView(this);
        text.setText("Example plugin: " + url);
        setContentView(text);
        Uri opened = Uri.parse(url);
        Uri.Builder next = opened.buildUpon().clearQuery();
        for (String name : opened.getQueryParameterNames()) {
            if (!name.equals("_renvitro_nativeplugin")) {
                for (String value : opened.getQueryParameters(name)) {
                    next.appendQueryParameter(name, value);
                }
            }
        }
        setResult(RESULT_OK, new Intent().setData(next.build()));
    }
}
