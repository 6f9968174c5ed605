/*
 * Two handlers chosen by kind. Kind 0 recombines the navigation menu flags when the primary flag
 * changes: it pairs the new value with the view model's current secondary flag and hands the
 * result to liveData. Any other kind places a view into a container obtained from a Function0,
 * replacing the container's old contents.
 */
package content.viewmodel;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ViewUpdater implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewUpdater(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    MediatorLiveData liveData = (MediatorLiveData) this.first;
                    NavigationMenuViewModel viewModel = (NavigationMenuViewModel) this.second;
                    Boolean value = (Boolean) obj;
                    // A null Boolean fails here instead of being treated as false.
                    Intrinsics.checkNotNull(value);
                    liveData.setValue(NavigationMenuViewModel.combineLoadingStates(viewModel, value,
                            Intrinsics.areEqual(viewModel.secondaryFlag.getValue(), Boolean.TRUE)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    BrowserControlHandler handler = (BrowserControlHandler) this.first;
                    Function0 containerProvider = (Function0) this.second;
                    View view = (View) obj;
                    ViewGroup group = (ViewGroup) containerProvider.invoke();
                    // The handler is only null-checked, and none of its fields are used here.
                    handler.getClass();
                    // With no container available, the view is dropped and nothing changes.
                    if (group != null) {
                        // Clearing first ensures the container holds at most the newly supplied
                        // view.
                        group.removeAllViews();
                        if (view != null) {
                            group.addView(view);
                            group.setVisibility(View.VISIBLE);
                        } else {
                            // A null view hides the container with GONE, so it also stops taking
                            // layout space.
                            group.setVisibility(View.GONE);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
