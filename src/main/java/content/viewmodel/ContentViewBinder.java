package content.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.binding.ViewModelBinderMap;
import viewbinding.ViewBinderMap;
import app.binding.ViewModelBinder;
import databinding.ContentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ContentViewBinder implements ViewModelBinder {
    public final Lazy<ViewModelBinderMap> primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrimaryServiceLookup(this));
    public final Lazy<ViewBinderMap> secondaryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SecondaryServiceLookup(this));

    final class PrimaryServiceLookup extends Lambda<ViewModelBinderMap> implements Function0<ViewModelBinderMap> {
        final ContentViewBinder owner;

        PrimaryServiceLookup(ContentViewBinder contentViewBinder) {
            super(0);
            this.owner = contentViewBinder;
        }

        @Override
        public final ViewModelBinderMap invoke() {
            ContentViewBinder contentViewBinder = this.owner;
            return ((Object) contentViewBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) contentViewBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        }
    }

    final class SecondaryServiceLookup extends Lambda<ViewBinderMap> implements Function0<ViewBinderMap> {
        final ContentViewBinder owner;

        SecondaryServiceLookup(ContentViewBinder contentViewBinder) {
            super(0);
            this.owner = contentViewBinder;
        }

        @Override
        public final ViewBinderMap invoke() {
            ContentViewBinder contentViewBinder = this.owner;
            return ((Object) contentViewBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) contentViewBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ViewBinderMap.class), null, null);
        }
    }

    @Override
    public void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        ContentBinding binding = (ContentBinding) viewBinding;
        ContentViewModel contentViewModel = (ContentViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(contentViewModel, "viewModel");
        new ContentBindCoroutine(contentViewModel, this, binding).invoke(coroutineScope);
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
