package welbemex.kurogo.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;
import app.binding.ViewModelBinderMap;
import app.dependencies.EntryPointDependenciesImpl;
import app.content.ContentRequest;
import content.pipeline.ScopedContentPipeline;
import content.viewmodel.NavigationMenuViewModel;
import content.viewmodel.SearchViewModel;
import databinding.SectionHeadingBinding;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import welbemex.kurogo.application.KurogoApplication;

/** U5: a query submitted in the menu's search box (bound by the app's binder table) opens the site's search page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class MenuSearchTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @AfterClass
    public static void stop() {
        ModuleActivityContentTest.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensTheSearchPageWithTheQuery() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        Activity activity = Robolectric.buildActivity(ModuleActivity.class, new Intent()).setup().get();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) ((KurogoApplication) RuntimeEnvironment.getApplication()).appComponent;
        NavigationMenuViewModel menu = (NavigationMenuViewModel) graph.navigationMenuViewModelLazy.getValue();
        menu.menuItemsLive.observeForever(items -> { });
        SearchViewModel search = null;
        for (int i = 0; i < 200 && search == null; i++) {
            settle();
            List<ViewModel> items = menu.menuItemsLive.getValue();
            if (items != null && !items.isEmpty() && items.get(0) instanceof SearchViewModel
                    && ((SearchViewModel) items.get(0)).searchInput.actionUrl.startsWith(ModuleActivityContentTest.site.baseUrl())) {
                search = (SearchViewModel) items.get(0);
            }
        }
        ViewModelBinderMap binders = (ViewModelBinderMap) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        SectionHeadingBinding binding = new SectionHeadingBinding(new SearchView(activity));
        ((app.binding.ViewModelBinder<ViewModel, SectionHeadingBinding>) binders.create(search))
                .bind(CoroutineScopeKt.MainScope(), binding, search);

        binding.searchView.setQuery("news", true);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 100 && urls.stream().noneMatch(u -> u.contains("search/?filter=news")); i++) {
            settle();
            urls.clear();
            for (ScopedContentPipeline pipeline : graph.getContentPipeline().pipelineState.getValue().pipelines) {
                for (Object request : pipeline.pipeline.stackState.getReplayCache()) {
                    if (request instanceof ContentRequest) urls.add(((ContentRequest) request).requestParams.requestUrl);
                }
            }
        }
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("search/?filter=news")));
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
