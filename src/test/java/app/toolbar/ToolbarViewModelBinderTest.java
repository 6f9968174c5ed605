package app.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import accessibility.PageState;
import app.binding.ViewModelBinder;
import app.binding.ViewModelBinderMap;
import app.databinding.ToolbarBinding;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import renvitro.MutableUrlConfig;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;

/** U1: the toolbar shows the page's title, hides it when titles are off, and follows the visibility flow. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarViewModelBinderTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void titleAndVisibilityReachTheToolbar() {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), welbemex.kurogo.R.style.AppTheme_NoActionBar);
        RenviTro page = RenviTroCreator.create("http://localhost:8765/news/index");
        assertNotNull(page.getName());
        MutableStateFlow<MutableUrlConfig> url = StateFlowKt.MutableStateFlow(page);
        MutableStateFlow<Boolean> visible = StateFlowKt.MutableStateFlow(true);
        ToolbarViewModel viewModel = new ToolbarViewModel(StateFlowKt.MutableStateFlow(null), FlowKt.flowOf(NoNavigation.none), url, visible,
                new PageState(context));
        ViewModelBinderMap map = (ViewModelBinderMap) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        ToolbarBinding binding = ToolbarBinding.inflate(LayoutInflater.from(context), null, false);
        // as a view's lifecycle scope: a supervisor job on the main thread
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

        ViewModelBinder binder = map.create(viewModel);
        binder.bind(scope, binding, viewModel);
        ShadowLooper.idleMainLooper();
        assertEquals(page.getName(), String.valueOf(binding.toolbar.getTitle()));
        assertEquals(View.VISIBLE, binding.toolbarContainer.getVisibility());

        viewModel.titleEnabled.setValue(false);
        visible.setValue(false);
        ShadowLooper.idleMainLooper();
        assertEquals(null, binding.toolbar.getTitle());
        assertEquals(View.GONE, binding.toolbarContainer.getVisibility());
        CoroutineScopeKt.cancel(scope, null);
    }
}
