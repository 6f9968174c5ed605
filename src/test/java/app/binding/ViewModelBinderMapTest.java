package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import content.viewmodel.AuthScreenType;
import content.viewmodel.ScreenTypeViewModel;
import content.viewmodel.SplashViewBinder;
import databinding.SplashBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelBinderMapTest {

    @Test
    public void createsTheBinderRegisteredForTheViewModelClass() {
        ViewModelBinderMap map = new ViewModelBinderMap();
        map.binders.put(ScreenTypeViewModel.class, () -> new SplashViewBinder());
        ScreenTypeViewModel viewModel = new ScreenTypeViewModel(AuthScreenType.AppLockType.INSTANCE);

        ViewModelBinder binder = map.create(viewModel);
        SplashBinding binding = SplashBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        binder.bind(scope, binding, viewModel);
        CoroutineScopeKt.cancel(scope, null);

        assertTrue(binder instanceof SplashViewBinder);
        assertEquals(View.GONE, binding.loadingView.getVisibility());
    }

    @Test
    public void unregisteredViewModelClassIsRefused() {
        ViewModelBinderMap map = new ViewModelBinderMap();
        try {
            map.create(new ScreenTypeViewModel(AuthScreenType.DefaultType.INSTANCE));
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Unhandled ViewModel type: class content.viewmodel.ScreenTypeViewModel"));
        }
    }
}
