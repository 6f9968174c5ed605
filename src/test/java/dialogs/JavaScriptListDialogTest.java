package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.fenrivo.BaseWebBridgeHandler;
import app.fenrivo.JavaScriptCallbackHandler;
import app.fenrivo.JavaScriptCallbackPayload;
import app.fenrivo.PendingCallbacks;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import welbemex.kurogo.R;

/** U7: the page's list chooser sends the tapped row to its callback once and closes. */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptListDialogTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void tappedRowReachesTheCallbackAndTheEntryIsDropped() throws Exception {
        List<JavaScriptCallbackPayload> sent = new ArrayList<>();
        PendingCallbacks.callbacks.put("cb1", new JavaScriptCallbackHandler() {
            public void sendCallback(JavaScriptCallbackPayload payload) { sent.add(payload); }
            public CoroutineScope getScope() { return null; }
            public void startActivityForResult(Intent intent, BaseWebBridgeHandler handler, int requestCode) { }
        });
        // the arguments as the bridge's dialog handler writes them
        Bundle args = new Bundle();
        args.putString("message", "Pick one");
        args.putStringArray("d", new String[] {"Yes", "No", "Cancel"});
        args.putInt("statusCallback", 7);
        args.putString("fenriVoRegistryId", "cb1");
        JavaScriptListDialog dialog = new JavaScriptListDialog();
        dialog.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        dialog.show(activity.getSupportFragmentManager(), "d");
        ShadowLooper.idleMainLooper();

        ListView list = dialog.getDialog().findViewById(R.id.list);
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(1, sent.size());
        assertEquals(7, sent.get(0).statusCallbackId);
        assertEquals(1, sent.get(0).params.getInt("button"));
        assertFalse(PendingCallbacks.callbacks.containsKey("cb1"));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
