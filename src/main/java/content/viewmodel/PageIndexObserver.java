package content.viewmodel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PageIndexObserver implements Function1 {
    public final androidx.lifecycle.V_2 result;
    public final BrowserViewModel viewModel;

    public PageIndexObserver(androidx.lifecycle.V_2 result, BrowserViewModel viewModel) {
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Integer index = (Integer) value;
        List<ViewModel> pages = viewModel.pages.getValue();
        List resolved = pages == null ? EmptyList.INSTANCE : pages;
        Intrinsics.checkNotNull(index);
        Object page = CollectionsKt.getOrNull(resolved, index);
        result.k(page);
        return Unit.INSTANCE;
    }
}
