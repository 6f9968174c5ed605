package content.viewmodel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

/**
 * Observer of the page list: when the pages change, the result shows the page at the selected
 * index (null when there is none).
 */
public final class PageLookupFunction implements Function1 {
    public final int kind;
    public final MediatorLiveData result;
    public final BrowserViewModel viewModel;

    public PageLookupFunction(MediatorLiveData result, BrowserViewModel viewModel, int kind) {
        this.kind = kind;
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        List pages = (List) value;
        Integer index = viewModel.pageIndex.getValue();
        if (pages == null || index == null) {
            result.setValue(null);
        } else {
            result.setValue(CollectionsKt.getOrNull(pages, index.intValue()));
        }
        return Unit.INSTANCE;
    }
}
