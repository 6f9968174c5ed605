/*
 * Maps each PageState to a LiveData of its pageUpdates flow.
 */
package content.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.jvm.functions.Function1;
import accessibility.PageState;

public final class LiveDataMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FlowLiveDataConversions.asLiveData(((PageState) obj).getCombinedState());
    }
}
