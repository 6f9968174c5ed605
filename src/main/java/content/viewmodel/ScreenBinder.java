package content.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.binding.ViewModelBinderMap;
import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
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
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ScreenBinder implements ViewModelBinder {
    public final Lazy<ViewModelBinderMap> lazyService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScreenServiceLookup(this));

    final class ScreenServiceLookup extends Lambda<ViewModelBinderMap> implements Function0<ViewModelBinderMap> {
        final ScreenBinder owner;

        ScreenServiceLookup(ScreenBinder screenBinder) {
            super(0);
            this.owner = screenBinder;
        }

        @Override
        public final ViewModelBinderMap invoke() {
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
        SharedFlow lifecycle = FlowKt.shareIn(ScreenInsets.systemBarInsets(root), coroutineScope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        MutableStateFlow modelState = viewModel2.overlayScreen;
        Flow isAuthenticated = ScreenBindFlatMapCoroutineKt.screenBindFlatMapCoroutine(modelState);
        StatePairConstructor statePairConstructor = StatePairConstructor.PAIR_FACTORY;
        ViewBindingHelper.bindCombined(FlowKt.combine(isAuthenticated, lifecycle, statePairConstructor), coroutineScope, new ScreenPaddingUpdater(binding, null));
        ViewBindingHelper.bindFlow(modelState, coroutineScope, new ScreenBindCoroutine2(binding, this));
        MutableStateFlow pageState = viewModel2.toolbar;
        Flow toolbarViewModel = viewModel2.splash;
        ToolbarStateSelector toolbarStateSelector = new ToolbarStateSelector(3, null);
        StateFlow viewModelState = FlowKt.stateIn(FlowKt.distinctUntilChanged(FlowKt.combine(pageState, toolbarViewModel, toolbarStateSelector)), coroutineScope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        ViewBindingHelper.bindFlow(viewModelState, coroutineScope, new ToolbarBindCoroutine(binding, this));
        Flow contentFlow = ScreenBindFlatMapLatestCoroutineKt.bindScreenFlatMapLatestCoroutine(FlowKt.filterNotNull(viewModelState));
        PairFactory pairFactory = PairFactory.INSTANCE;
        Flow combinedSource = FlowKt.combine(contentFlow, lifecycle, pairFactory);
        ViewBindingHelper.bindCombined(combinedSource, coroutineScope, new ScreenContentPadding(binding, null));
        ViewBindingHelper.bindFlow(viewModel2.tabbedContent, coroutineScope, new ScreenBindingCoroutine(binding, this));
        ViewBindingHelper.bindFlow(FlowKt.distinctUntilChanged(toolbarViewModel), coroutineScope, new ScreenBindCoroutine(binding, this));
        ViewBindingHelper.bindFlow(viewModel2.navigationScreen, coroutineScope, new DrawerBindCoroutine(binding, this));
        ViewBindingHelper.bindFlow(viewModel2.cover, coroutineScope, new ScreenCoverUpdater(binding));
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
