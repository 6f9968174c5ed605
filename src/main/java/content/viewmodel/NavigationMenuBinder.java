package content.viewmodel;

import androidx.lifecycle.ViewModel;
import app.binding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import app.recycler.AdapterBinding;
import app.content.list.MultiTypeAdapter;
import databinding.NavigationMenuBinding;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public final class NavigationMenuBinder implements ViewModelBinder {

    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    @Override
    public final void bind(CoroutineScope scope, D0.a_2 viewBinding, ViewModel model) {
        NavigationMenuBinding binding = (NavigationMenuBinding) viewBinding;
        NavigationMenuViewModel viewModel = (NavigationMenuViewModel) model;
        ViewBindingHelper.observe(viewModel.navigationStateLive, scope, new NavigationMenuBackgroundBinder(
                binding,
                null
        ));

        ProviderFactory parameters = new ProviderFactory(scope, 0);
        // Resolve the adapter from this binder's own scope when it has one, else from the root scope
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((Object) this instanceof X5.b_2 ? ((X5.b_2) (Object) this).a() : X5.a_2.a_3.a().a.b)
                .a(Reflection.getOrCreateKotlinClass(MultiTypeAdapter.class), parameters);
        AdapterBinding.bind(binding.navigationMenuList, adapter);

        ViewBindingHelper.observe(viewModel.menuItemsLive, scope, new NavigationMenuListBinder(binding, adapter, null));
    }
}
