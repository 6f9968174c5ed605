package snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingSnackbarTest {

    @Test
    public void loaderShowsSpinningAndStopsWhenDismissed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // as BaseMenuActivity shows it: the bottom loader layout inside the content container
        View loaderView = LayoutInflater.from(activity).inflate(2131493024, container, false);
        LoadingSnackbar loader = new LoadingSnackbar(activity, container, loaderView, new LoadingSnackbar.SpinnerAnimator(loaderView));
        loader.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
        AnimationDrawable spinner = (AnimationDrawable) ((ImageView) loaderView.findViewById(2131296701)).getDrawable();

        loader.show();
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isShownOrQueued());
        assertEquals(container, loader.getView().getParent());

        LoadingSnackbar.SpinnerAnimator animator = new LoadingSnackbar.SpinnerAnimator(loaderView);
        animator.animateContentIn(0, 10);
        assertTrue(animator.animation.isRunning());
        animator.animateContentOut(0, 10);
        assertFalse(animator.animation.isRunning());
        assertTrue(spinner == animator.animation);

        loader.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(loader.isShownOrQueued());
    }
}
