package app.dependencies;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.activity.TokenState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityResultCollectorTest {

    @Test
    public void passesOnlyCanceledTabLoginResultsThatCarryTheLoginExtras() throws InterruptedException {
        List<TokenState> passed = new ArrayList<>();
        FlowCollector<TokenState> downstream = (value, continuation) -> {
            passed.add(value);
            return Unit.INSTANCE;
        };
        LoginActivityResultCollector<TokenState> collector = new LoginActivityResultCollector<>(downstream);
        Intent extras = new Intent().putExtra("LoginActivity", "done");
        TokenState loginReturn = new TokenState(30, 0, extras);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            collector.emit(new TokenState(30, -1, extras), continuation);
            collector.emit(new TokenState(30, 0, new Intent()), continuation);
            collector.emit(new TokenState(7, 0, extras), continuation);
            return collector.emit(loginReturn, continuation);
        });

        assertEquals(List.of(loginReturn), passed);
    }
}
