package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import welbemex.kurogo.R;

/** S5: the error screen shows its title, message and HTML. */
@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void showsTitleMessageAndHtml() {
        Intent intent = new Intent().putExtra("error_title", "No connection").putExtra("error_message", "Try later")
                .putExtra("error_html", "<p>Down</p>");
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();

        assertEquals("No connection", ((TextView) activity.findViewById(R.id.error_title)).getText().toString());
        assertEquals("Try later", ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        View html = activity.findViewById(R.id.error_html);
        assertEquals(View.VISIBLE, html.getVisibility());
        assertEquals("<p>Down</p>", Shadows.shadowOf((android.webkit.WebView) html).getLastLoadDataWithBaseURL().data);
    }
}
