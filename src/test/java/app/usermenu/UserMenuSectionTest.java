package app.usermenu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import api.sequencer.MenuLink;
import api.sequencer.MenuSection;
import api.sequencer.UserMenuApiResponse;
import app.binding.ViewModelBinder;
import app.binding.ViewModelBinderMap;
import app.databinding.UserMenuSectionHeadingViewModelBinding;
import app.databinding.UserMenuSectionLinkViewModelBinding;
import app.theme.UserMenuTheme;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import resources.ContextResourceProvider;

/** U3: the user menu's rows (heading and link) bound by the binders the application registered. */
@RunWith(RobolectricTestRunner.class)
public class UserMenuSectionTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void headingAndLinkRowsAreBound() {
        Context context = RuntimeEnvironment.getApplication();
        ContextResourceProvider resources = new ContextResourceProvider(context);
        MenuLink link = new MenuLink("p", "Profile", null, "http://localhost/profile", null, null);
        UserMenuApiResponse menu = new UserMenuApiResponse("User", null,
                Collections.singletonList(new MenuSection("s", "links", "Account", Arrays.asList(link))), null, null, false);
        UserMenuSectionViewModel section = new UserMenuSectionViewModel(resources, menu,
                UserMenuTheme.UserMenuThemeFactory.create(resources), false, null, null, null);
        ViewModelBinderMap map = (ViewModelBinderMap) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);

        UserMenuSectionHeadingViewModelBinding heading = bind(map, section.sections.get(0), UserMenuSectionHeadingInflater.INSTANCE);
        UserMenuSectionLinkViewModelBinding row = bind(map, section.sections.get(1), UserMenuLinkInflater.INSTANCE);

        assertEquals("Account", heading.userMenuSectionHeadingText.getText().toString());
        assertEquals("Profile", row.userMenuSectionLinkText.getText().toString());
        assertEquals(View.GONE, row.userMenuSectionLinkDetails.getVisibility());
        assertEquals(View.GONE, row.userMenuSectionLinkDivider.getVisibility());
        assertEquals(2, section.sections.size());
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewBinding> B bind(ViewModelBinderMap map, ViewModel viewModel, Function3 inflate) {
        // the popup inflates its rows in the activity, under the app's theme
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), welbemex.kurogo.R.style.AppTheme_NoActionBar);
        B binding = (B) inflate.invoke(LayoutInflater.from(context), new FrameLayout(context), false);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        ViewModelBinder binder = map.create(viewModel);
        binder.bind(scope, binding, viewModel);
        return binding;
    }
}
