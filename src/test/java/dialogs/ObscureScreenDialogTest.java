package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import welbemex.kurogo.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObscureScreenDialogTest {

    @Test
    public void coverShowsObscuresIsFoundAndDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ObscureScreenDialog dialog = new ObscureScreenDialog();
        int[] obscured = {0};
        dialog.callback = () -> obscured[0]++;

        dialog.show(activity.getSupportFragmentManager(), "obscure_screen_dialog");
        ShadowLooper.idleMainLooper();

        assertEquals(1, obscured[0]);
        assertSame(dialog, ObscureScreenDialog.ObscureScreenFinder.findObscureScreen(activity));
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.obscure_title).getVisibility());

        dialog.dismiss();

        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(ObscureScreenDialog.ObscureScreenFinder.findObscureScreen(activity));
    }

    @Test
    public void finderIgnoresAnotherFragmentUnderTheTag() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(new androidx.fragment.app.Fragment(), "obscure_screen_dialog").commitNow();

        assertNull(ObscureScreenDialog.ObscureScreenFinder.findObscureScreen(activity));
    }
}
