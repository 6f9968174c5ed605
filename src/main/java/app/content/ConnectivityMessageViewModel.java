/*
 * Holds connectivity message state for a view. It has a busy flag starting at FALSE, a connected
 * LiveData computed by a coroutine over the network status flow, an offline message fetched once,
 * and an event flow. The scope is kept for jobs launched on its behalf, such as the refresh
 * started when connectivity is bound.
 */
package app.content;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import network.NetworkStatus;
import resources.ResourceProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ConnectivityMessageViewModel extends ViewModel {
    public final LiveData connected;
    public final Flow<NetworkStatus> networkStatus;
    public final String offlineMessage;
    public final CoroutineScope scope;
    public final MutableSharedFlow events;
    public final MutableLiveData<Boolean> busy;

    public ConnectivityMessageViewModel(Flow networkStatus1, ResourceProvider resourceProvider, CoroutineScope coroutineScope) {
        super();
        Intrinsics.checkNotNullParameter(networkStatus1, "networkStatus");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.networkStatus = networkStatus1;
        this.scope = coroutineScope;
        this.busy = new MutableLiveData<>(Boolean.FALSE);
        IsConnectedCoroutine connectedStateBlock = new IsConnectedCoroutine(this, null);
        // With a 5000 ms timeout, the producing block keeps running for five seconds after the
        // last observer goes inactive, so brief gaps in observation don't restart it.
        this.connected = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, connectedStateBlock);
        this.offlineMessage = resourceProvider.getString(2131886401);
        // The event flow has no replay and a buffer of seven. When the buffer is full, emit
        // suspends instead of dropping events, and late collectors miss earlier ones.
        this.events = SharedFlowKt.MutableSharedFlow(0, 7, BufferOverflow.SUSPEND);
    }
}
