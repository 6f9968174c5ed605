/*
 * The example's activity plugin: opened for a URL naming it (its query parameters come as extras, the URL as
 * "originalRenviTro"); it shows what it got and answers with a result that carries the URL back.
 */
package host.example;

import android.app.Activity;
import android.content.Intent;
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
        setResult(RESULT_OK, new Intent().putExtra("originalRenviTro", url));
    }
}
