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
import ui.ViewLifecycle;

public final class ScreenBinder implements ViewModelBinder {
    public final Object lazyService = A4.i_2.t(new ScreenServiceLookup(this));

    final class ScreenServiceLookup extends Lambda<Object> implements Function0<Object> {
        final ScreenBinder owner;

        ScreenServiceLookup(ScreenBinder screenBinder) {
            super(0);
            this.owner = screenBinder;
        }

        @Override
        public final Object invoke() {
            ScreenBinder screenBinder = this.owner;
            return ((Object) screenBinder instanceof X5.b_2 ? ((X5.b_2) (Object) screenBinder).a() : X5.a_2.a_3.a().a.b)
                    .a(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null);
        }
    }

    @Override
    public void bind(j4.F_2 coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        ScreenBindingHolder binding = (ScreenBindingHolder) viewBinding;
        ScreenViewModel viewModel2 = (ScreenViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel2, "viewModel");
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        app.flow.V_2 lifecycle = O.f_2.y(ViewLifecycle.scopeOf(root), coroutineScope, new m4.h0_2(0), 0);
        m4.j0_2 modelState = viewModel2.modelState;
        n4.k_2 isAuthenticated = O.f_2.A(modelState, new ScreenBindFlatMapCoroutine(3, null));
        StatePairConstructor statePairConstructor = StatePairConstructor.PAIR_FACTORY;
        ViewBindingHelper.bindCombined(new app.flow.P_2(isAuthenticated, lifecycle, statePairConstructor), coroutineScope, new ScreenPaddingUpdater(binding, null));
        ViewBindingHelper.bindFlow(modelState, coroutineScope, new ScreenBindCoroutine2(binding, this, null));
        m4.j0_2 pageState = viewModel2.pageState;
        app.flow.P_2 toolbarViewModel = viewModel2.toolbarSource;
        ToolbarStateSelector toolbarStateSelector = new ToolbarStateSelector(3, null);
        app.flow.W_2 viewModelState = O.f_2.z(O.f_2.o(new app.flow.P_2(pageState, toolbarViewModel, toolbarStateSelector)), coroutineScope, new m4.h0_2(0), null);
        ViewBindingHelper.bindFlow(viewModelState, coroutineScope, new ToolbarBindCoroutine(binding, this, null));
        n4.k_2 contentFlow = O.f_2.A(new ApiFlowSource(viewModelState, 2), new ScreenBindFlatMapLatestCoroutine(3, null));
        PairFactory pairFactory = PairFactory.INSTANCE;
        app.flow.P_2 combinedSource = new app.flow.P_2(contentFlow, lifecycle, pairFactory);
        ViewBindingHelper.bindCombined(combinedSource, coroutineScope, new ScreenContentPadding(binding, null));
        ViewBindingHelper.bindFlow(viewModel2.contentState, coroutineScope, new ScreenBindingCoroutine(binding, this, null));
        ViewBindingHelper.bindFlow(O.f_2.o(toolbarViewModel), coroutineScope, new ScreenBindCoroutine(binding, this, null));
        ViewBindingHelper.bindFlow(viewModel2.drawerState, coroutineScope, new DrawerBindCoroutine(binding, this, null));
    }

    @Override
    public W5.a_2 c() {
        return X5.a_2.a_3.a();
    }
}
