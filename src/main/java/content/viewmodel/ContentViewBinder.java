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

public final class ContentViewBinder implements ViewModelBinder {
    public final Object primaryLazy = A4.i_2.t(new PrimaryServiceLookup(this));
    public final Object secondaryLazy = A4.i_2.t(new SecondaryServiceLookup(this));

    final class PrimaryServiceLookup extends Lambda<Object> implements Function0<Object> {
        final ContentViewBinder owner;

        PrimaryServiceLookup(ContentViewBinder contentViewBinder) {
            super(0);
            this.owner = contentViewBinder;
        }

        @Override
        public final Object invoke() {
            ContentViewBinder contentViewBinder = this.owner;
            return ((Object) contentViewBinder instanceof X5.b_2 ? ((X5.b_2) (Object) contentViewBinder).a() : X5.a_2.a_3.a().a.b)
                    .a(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null);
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
            return ((Object) contentViewBinder instanceof X5.b_2 ? ((X5.b_2) (Object) contentViewBinder).a() : X5.a_2.a_3.a().a.b)
                    .a(Reflection.getOrCreateKotlinClass(ViewBinderMap.class), null);
        }
    }

    @Override
    public void bind(j4.F_2 coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        ContentBinding binding = (ContentBinding) viewBinding;
        ContentViewModel contentViewModel = (ContentViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(contentViewModel, "viewModel");
        k3.b_2.d(coroutineScope, null, null, new ContentBindCoroutine(contentViewModel, this, binding, null), 3);
    }

    @Override
    public W5.a_2 c() {
        return X5.a_2.a_3.a();
    }
}
