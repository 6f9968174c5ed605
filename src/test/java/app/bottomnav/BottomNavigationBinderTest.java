package app.bottomnav;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.ViewModelBinder;
import app.binding.ViewModelBinderMap;
import app.databinding.BottomNavigationBinding;
import app.dependencies.BottomNavFlow;
import app.menu.MenuItemModel;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** U2: the site's tabs become the tab bar; a re-tap reaches the tab; one tab alone hides the bar. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationBinderTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void tabsShowAndReTapReachesTheTab() {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), welbemex.kurogo.R.style.AppTheme_NoActionBar);
        BottomNavigationViewModel viewModel = new BottomNavigationViewModel(new BottomNavFlow(StateFlowKt.MutableStateFlow(null)),
                StateFlowKt.MutableStateFlow(false));
        List<String> tapped = new ArrayList<>();
        MenuItemModel home = new MenuItemModel(1, "Home", "http://localhost/home", null, null, m -> { tapped.add(m.title); return Unit.INSTANCE; });
        MenuItemModel news = new MenuItemModel(2, "News", "http://localhost/news", null, null, m -> { tapped.add(m.title); return Unit.INSTANCE; });
        ViewModelBinderMap map = (ViewModelBinderMap) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        BottomNavigationBinding binding = BottomNavigationBinding.inflate(LayoutInflater.from(context), null, false);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        ViewModelBinder binder = map.create(viewModel);
        binder.bind(scope, binding, viewModel);

        viewModel.menuItemsState.setValue(Arrays.asList(home, news));
        ShadowLooper.idleMainLooper();
        assertEquals(2, binding.bottomNavigationView.getMenu().size());
        assertEquals("News", binding.bottomNavigationView.getMenu().getItem(1).getTitle().toString());
        assertEquals(View.VISIBLE, binding.bottomNavigationView.getVisibility());

        binding.bottomNavigationView.setSelectedItemId(binding.bottomNavigationView.getSelectedItemId());
        ShadowLooper.idleMainLooper();
        assertEquals(1, tapped.size());

        viewModel.menuItemsState.setValue(Arrays.asList(home));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.bottomNavigationView.getVisibility());
        CoroutineScopeKt.cancel(scope, null);
    }
}
