package content.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.content.ApiFlowSource;
import binder.ViewBindingHelper;
import binder.ViewModelBinder;
import binder.ViewModelBinderMap;
import databinding.ScreenBindingHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import ui.ViewLifecycle;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ScreenBinder implements ViewModelBinder {
    public final Lazy lazyService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScreenServiceLookup(this));

    final class ScreenServiceLookup extends Lambda<Object> implements Function0<Object> {
        final ScreenBinder owner;

        ScreenServiceLookup(ScreenBinder screenBinder) {
            super(0);
            this.owner = screenBinder;
        }

        @Override
        public final Object invoke() {
            ScreenBinder screenBinder = this.owner;
            return ((Object) screenBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) screenBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null);
        }
    }

    @Override
    public void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        ScreenBindingHolder binding = (ScreenBindingHolder) viewBinding;
        ScreenViewModel viewModel2 = (ScreenViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel2, "viewModel");
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        SharedFlow lifecycle = FlowKt.shareIn(ViewLifecycle.scopeOf(root), coroutineScope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        MutableStateFlow modelState = viewModel2.modelState;
        Flow isAuthenticated = FlowKt.flatMapLatest(modelState, new ScreenBindFlatMapCoroutine(3, null));
        StatePairConstructor statePairConstructor = StatePairConstructor.PAIR_FACTORY;
        ViewBindingHelper.bindCombined(FlowKt.combine(isAuthenticated, lifecycle, statePairConstructor), coroutineScope, new ScreenPaddingUpdater(binding, null));
        ViewBindingHelper.bindFlow(modelState, coroutineScope, new ScreenBindCoroutine2(binding, this, null));
        MutableStateFlow pageState = viewModel2.pageState;
        Flow toolbarViewModel = viewModel2.toolbarSource;
        ToolbarStateSelector toolbarStateSelector = new ToolbarStateSelector(3, null);
        StateFlow viewModelState = FlowKt.stateIn(FlowKt.distinctUntilChanged(FlowKt.combine(pageState, toolbarViewModel, toolbarStateSelector)), coroutineScope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        ViewBindingHelper.bindFlow(viewModelState, coroutineScope, new ToolbarBindCoroutine(binding, this, null));
        Flow contentFlow = FlowKt.flatMapLatest(new ApiFlowSource(viewModelState, 2), new ScreenBindFlatMapLatestCoroutine(3, null));
        PairFactory pairFactory = PairFactory.INSTANCE;
        Flow combinedSource = FlowKt.combine(contentFlow, lifecycle, pairFactory);
        ViewBindingHelper.bindCombined(combinedSource, coroutineScope, new ScreenContentPadding(binding, null));
        ViewBindingHelper.bindFlow(viewModel2.contentState, coroutineScope, new ScreenBindingCoroutine(binding, this, null));
        ViewBindingHelper.bindFlow(FlowKt.distinctUntilChanged(toolbarViewModel), coroutineScope, new ScreenBindCoroutine(binding, this, null));
        ViewBindingHelper.bindFlow(viewModel2.drawerState, coroutineScope, new DrawerBindCoroutine(binding, this, null));
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
