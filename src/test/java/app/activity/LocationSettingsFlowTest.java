package app.activity;

import static org.junit.Assert.assertSame;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class LocationSettingsFlowTest {

    @Test
    public void passesTheResultOfTheSettingsRequestByItsRequestCode() throws InterruptedException {
        TokenState other = new TokenState(30, 7, null);
        TokenState settings = new TokenState(7, 0, null);
        LocationSettingsFlow flow = new LocationSettingsFlow(FlowKt.flowOf(other, settings), 7);

        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));

        assertSame(settings, first);
    }
}
