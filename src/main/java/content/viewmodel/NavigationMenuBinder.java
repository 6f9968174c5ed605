/*
 * Binds a NavigationMenuViewModel to its view binding inside the given coroutine scope. Theme
 * values set the menu background, a MultiTypeAdapter resolved through Koin is installed on the
 * menu list, and each list of menu items is then handed to that adapter.
 */
package content.viewmodel;

import androidx.lifecycle.ViewModel;
import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import app.content.list.MultiTypeAdapter;
import databinding.NavigationMenuBinding;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import androidx.viewbinding.ViewBinding;

public final class NavigationMenuBinder implements ViewModelBinder {

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope scope, ViewBinding viewBinding, ViewModel model) {
        NavigationMenuBinding binding = (NavigationMenuBinding) viewBinding;
        NavigationMenuViewModel viewModel = (NavigationMenuViewModel) model;
        // The template lambda gets a null continuation; each emission runs a copy that create
        // builds with that emission's value.
        ViewBindingHelper.collectIn(viewModel.navigationStateLive, scope, new NavigationMenuBackgroundBinder(
                binding,
                null
        ));

        // Kind 0 supplies the Koin parameters: the scope, plus the layout and inflater config for
        // each of the four menu item types.
        ProviderFactory parameters = new ProviderFactory(scope, 0);
        // Resolve the adapter from this binder's own scope when it has one, else from the root scope
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(MultiTypeAdapter.class), null, parameters);
        binding.navigationMenuList.setAdapter(adapter);

        // Collected only after the adapter exists, since NavigationMenuListBinder holds that
        // adapter and submits each list to it.
        ViewBindingHelper.collectIn(viewModel.menuItemsLive, scope, new NavigationMenuListBinder(binding, adapter, null));
    }
}
