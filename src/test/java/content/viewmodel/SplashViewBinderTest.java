package content.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import databinding.SplashBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import welbemex.kurogo.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashViewBinderTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    private SplashBinding bind(AuthScreenType type) {
        Application app = RuntimeEnvironment.getApplication();
        SplashBinding binding = SplashBinding.inflate(LayoutInflater.from(app), null, false);
        new SplashViewBinder().bind(scope, binding, new ScreenTypeViewModel(type));
        return binding;
    }

    @Test
    public void signInScreenShowsItsMessageWhileLoading() {
        SplashBinding binding = bind(AuthScreenType.LoginType.INSTANCE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.splash_signing_in), binding.messageView.getText().toString());
        assertEquals(View.VISIBLE, binding.messageView.getVisibility());
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());
    }

    @Test
    public void startScreenLoadsWithoutMessage() {
        SplashBinding binding = bind(AuthScreenType.DefaultType.INSTANCE);
        assertEquals(View.GONE, binding.messageView.getVisibility());
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());
    }

    @Test
    public void appLockScreenStopsLoading() {
        SplashBinding binding = bind(AuthScreenType.AppLockType.INSTANCE);
        assertEquals(View.GONE, binding.messageView.getVisibility());
        assertEquals(View.GONE, binding.loadingView.getVisibility());
    }
}
