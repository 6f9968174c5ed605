/*
 * Recomputes the selected page when the browser view model's page index changes. It looks up the
 * new index in the current page list and publishes that page to the mediator, or null when there
 * is no page at that position.
 */
package content.viewmodel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PageIndexObserver implements Function1 {
    public final MediatorLiveData result;
    public final BrowserViewModel viewModel;

    public PageIndexObserver(MediatorLiveData result, BrowserViewModel viewModel) {
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Integer index = (Integer) value;
        List<ViewModel> pages = viewModel.pages.getValue();
        // A list that has not been set yet is treated as empty, so the lookup yields null.
        List resolved = pages == null ? CollectionsKt.emptyList() : pages;
        // A null index throws here, before the mediator is touched.
        Intrinsics.checkNotNull(index);
        // getOrNull returns null for a negative index or one past the end; for example, index 3 in
        // a two-page list yields null instead of throwing.
        Object page = CollectionsKt.getOrNull(resolved, index);
        result.setValue(page);
        return Unit.INSTANCE;
    }
}
