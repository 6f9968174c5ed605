/*
 * Holds the browser screen's theme, page list and selected page index as LiveData, and derives the
 * currently selected page from the last two. The list and the index both feed one
 * MediatorLiveData, so a change to either one republishes the derived value. The theme flow is
 * exposed separately and plays no part in the page lookup.
 */
package content.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import app.theme.SiteTheme;

import java.util.List;

public final class BrowserViewModel extends ViewModel {
    public final LiveData theme;
    public final MutableLiveData<List<ViewModel>> pages;
    public final MutableLiveData<Integer> pageIndex;
    public final MediatorLiveData mediator;

    public BrowserViewModel(Flow<SiteTheme> siteTheme) {
        super();
        Intrinsics.checkNotNullParameter(siteTheme, "siteTheme");
        // asLiveData collects the flow only while the resulting LiveData has active observers.
        theme = FlowLiveDataConversions.asLiveData(siteTheme);
        // Starting with an empty list and index 0 means the first lookup finds no page and yields
        // null instead of failing.
        pages = new MutableLiveData<>((List) CollectionsKt.emptyList());
        pageIndex = new MutableLiveData<>(Integer.valueOf(0));
        // Recomputed whenever the page list or the selected index changes.
        MediatorLiveData mediator = new MediatorLiveData<>();
        PageLookupFunction pageLookup = new PageLookupFunction(mediator, this, 1);
        mediator.addSource(pages, new LambdaObserver(pageLookup));
        PageIndexObserver pageIndexObserver = new PageIndexObserver(mediator, this);
        // On an index change, PageIndexObserver publishes the page at that index from the current
        // list, or null when the index is out of range.
        mediator.addSource(pageIndex, new LambdaObserver(pageIndexObserver));
        this.mediator = mediator;
    }
}
