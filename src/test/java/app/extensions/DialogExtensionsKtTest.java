package app.extensions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogExtensionsKtTest {

    @Test
    public void showsAndDismissesWhileTheActivityLives() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Dialog dialog = new Dialog(new ContextThemeWrapper(activity, 0));
        assertSame(activity, DialogExtensionsKt.findActivity(dialog.getContext()));

        DialogExtensionsKt.showDialogSafely(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(DialogExtensionsKt.dismissDialog(dialog));
        assertFalse(dialog.isShowing());
        assertFalse(DialogExtensionsKt.dismissDialog(dialog));
    }

    @Test
    public void skipsAFinishingActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        Dialog dialog = new Dialog(activity);
        DialogExtensionsKt.showDialogSafely(dialog);
        activity.finish();

        assertFalse(DialogExtensionsKt.dismissDialog(dialog));
        assertTrue(dialog.isShowing());
        Dialog later = new Dialog(activity);
        DialogExtensionsKt.showDialogSafely(later);
        assertFalse(later.isShowing());
    }
}
