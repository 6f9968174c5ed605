package content.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import binder.ViewBinderMap;
import binder.ViewModelBinder;
import binder.ViewModelBinderMap;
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContentViewBinder implements ViewModelBinder {
    public final Lazy primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrimaryServiceLookup(this));
    public final Lazy secondaryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SecondaryServiceLookup(this));

    final class PrimaryServiceLookup extends Lambda<Object> implements Function0<Object> {
        final ContentViewBinder owner;

        PrimaryServiceLookup(ContentViewBinder contentViewBinder) {
            super(0);
            this.owner = contentViewBinder;
        }

        @Override
        public final Object invoke() {
            ContentViewBinder contentViewBinder = this.owner;
            return ((Object) contentViewBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) contentViewBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        }
    }

    final class SecondaryServiceLookup extends Lambda<Object> implements Function0<Object> {
        final ContentViewBinder owner;

        SecondaryServiceLookup(ContentViewBinder contentViewBinder) {
            super(0);
            this.owner = contentViewBinder;
        }

        @Override
        public final Object invoke() {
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
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentBindCoroutine(contentViewModel, this, binding, null));
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
