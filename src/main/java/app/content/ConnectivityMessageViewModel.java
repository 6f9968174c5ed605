package app.content;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.connectivity.ConnectionStatus;
import app.network.ResourceProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityMessageViewModel extends ViewModel {
    public final androidx.lifecycle.j_2 connected;
    public final m4.f_2<ConnectionStatus> networkStatus;
    public final String offlineMessage;
    public final o4.f_2 scope;
    public final app.flow.Z_2 events;
    public final MutableLiveData<Boolean> busy;

    public ConnectivityMessageViewModel(m4.c_2 networkStatus1, ResourceProvider resourceProvider, o4.f_2 coroutineScope) {
        Intrinsics.checkNotNullParameter(networkStatus1, "networkStatus");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        super();
        this.networkStatus = networkStatus1;
        this.scope = coroutineScope;
        this.busy = new MutableLiveData<>(Boolean.FALSE);
        ConnectedStateBlock connectedStateBlock = new ConnectedStateBlock(this, null);
        this.connected = androidx.lifecycle.l_2.a(Q3.i_2.c, connectedStateBlock);
        this.offlineMessage = resourceProvider.getString(2131886401);
        this.events = m4.b0_2.b(7);
    }
}
