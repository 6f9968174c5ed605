package content.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import app.dependencies.EntryPointDependenciesImpl;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import site.WithSite;

/** U4: the graph's navigation menu is built from the site's menus: search form, heading, links, footer. */
@RunWith(RobolectricTestRunner.class)
public class NavigationMenuTest extends WithSite {
    @Test
    public void menuItemsFollowTheSiteMenus() throws Exception {
        EntryPointDependenciesImpl graph = graphAtSite();
        NavigationMenuViewModel menu = (NavigationMenuViewModel) graph.navigationMenuViewModelLazy.getValue();
        menu.menuItemsLive.observeForever(items -> { });
        List<ViewModel> items = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            items = menu.menuItemsLive.getValue();
            if (items != null && items.size() > 1
                    && ((SearchViewModel) items.get(0)).searchInput.actionUrl.startsWith(site.baseUrl())) break;
            Thread.sleep(50);
        }
        assertEquals(6, items.size());
        assertEquals("Search", ((SearchViewModel) items.get(0)).searchInput.placeholder);
        assertTrue(items.get(1) instanceof ThemedStringViewModel);
        assertEquals("News", ((NavigationMenuLinkViewModel) items.get(3)).title);
        assertEquals("Full site", ((MenuFooterViewModel) items.get(5)).text.toString());
    }
}
