package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import renvitro.RenviTroCreator;
import welbemex.kurogo.R;
import welbemex.kurogo.activity.ErrorActivity;

/**
 * S9: a KurogoActivity (the error screen) in its drawer shell: the navigation list with the loading view while it has
 * no items, the bottom loader, and a menu pick handed back to the caller as result 111 with its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerShellTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @Test
    public void drawerShellShowsLoadingAndHandsAMenuPickBack() {
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, new Intent().putExtra("error_title", "Error"))
                .setup().get();
        assertNotNull(activity.drawerLayout);
        assertSame(activity.findViewById(R.id.loading_layout), activity.navigationList.getEmptyView());
        assertEquals(View.VISIBLE, activity.navigationList.getEmptyView().getVisibility());

        activity.showBottomLoader();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSnackbar().isShownOrQueued());

        String url = RenviTroCreator.baseUrl.invoke() + "news/";
        View link = new View(activity);
        link.setTag(R.id.navigation_list, RenviTroCreator.create(url));
        activity.menuClick(link);
        assertTrue(activity.isFinishing());
        assertEquals(111, Shadows.shadowOf(activity).getResultCode());
        assertEquals(RenviTroCreator.create(url).getName(), Shadows.shadowOf(activity).getResultIntent().getStringExtra("url"));
    }
}
