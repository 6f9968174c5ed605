package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

public class LoginParamsRoutingTest {
    /** Records what reaches it, as the content or login-URL callbacks of the app's handlers would. */
    static final class Recording implements LoginParamsHandler {
        final String action;
        final List<LoginRequest> handled = new ArrayList<>();

        Recording(String action) {
            this.action = action;
        }

        @Override
        public boolean canHandle(LoginRequest loginParams) {
            return loginParams.loginAction.equals(action);
        }

        @Override
        public void handle(LoginRequest loginParams) {
            handled.add(loginParams);
        }
    }

    private static LinkedHashMap<String, String> markers(String... pairs) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void loginReturnGoesToTheFirstHandlerThatTakesIt() {
        Recording login = new Recording("login");
        CompositeLoginParamsHandler composite = new CompositeLoginParamsHandler(
                Arrays.asList(new CancelLoginParamsHandler(), login, new Recording("login")));
        LoginRequest request = LoginRequest.LoginRequestFactory.fromMap(markers(
                "_kgologin_action", "login", "_kgologin_status", "1", "_kgologin_authority", "site",
                "_kgologin_success_url", "http://localhost:8765/home", "_kgologin_failure_url", "http://localhost:8765/login?failed=1"),
                null, "http://localhost:8765/from");

        assertTrue(composite.canHandle(request));
        composite.handle(request);

        assertEquals(1, login.handled.size());
        LoginRequest handled = login.handled.get(0);
        assertTrue(handled.isSuccess);
        assertEquals("http://localhost:8765/home", handled.loginUrlSuccessOrFailure);
        assertEquals("http://localhost:8765/from", handled.loginFromUrl);
        assertNull(handled.refererUrl);
    }

    @Test
    public void failedLoginKeepsTheFailureUrl() {
        LoginRequest request = LoginRequest.LoginRequestFactory.fromMap(markers(
                "_kgologin_action", "login", "_kgologin_status", "0",
                "_kgologin_success_url", "http://localhost:8765/home", "_kgologin_failure_url", "http://localhost:8765/login?failed=1"),
                null, null);

        assertFalse(request.isSuccess);
        assertEquals("http://localhost:8765/login?failed=1", request.loginUrlSuccessOrFailure);
        assertEquals("", request.authority);
    }

    @Test
    public void cancelWithReturnApiIsClaimedAndNothingElseRuns() {
        Recording cancel = new Recording("cancel");
        CancelLoginParamsHandler canceller = new CancelLoginParamsHandler();
        CompositeLoginParamsHandler composite = new CompositeLoginParamsHandler(Arrays.asList(canceller, cancel));
        LoginRequest request = LoginRequest.LoginRequestFactory.fromMap(markers(
                "_kgologin_action", "cancel", "_kgologin_return_api", "http://localhost:8765/kurogo/login"), null, null);

        assertSame(canceller, composite.findHandler(request));
        composite.handle(request);
        assertTrue(cancel.handled.isEmpty());

        LoginRequest blankApi = LoginRequest.LoginRequestFactory.fromMap(markers(
                "_kgologin_action", "cancel", "_kgologin_return_api", " "), null, null);
        assertSame(cancel, composite.findHandler(blankApi));
    }

    @Test
    public void unknownActionIsNotHandled() {
        CompositeLoginParamsHandler composite = new CompositeLoginParamsHandler(
                Arrays.asList(new CancelLoginParamsHandler(), new Recording("login")));
        LoginRequest request = LoginRequest.LoginRequestFactory.fromMap(markers("_kgologin_action", "other"), null, null);

        assertFalse(composite.canHandle(request));
        composite.handle(request);
    }

    @Test
    public void copyReplacesTheReturnApiAndKeepsWhatTheMaskNames() {
        LoginRequest request = new LoginRequest(true, "login", "site", null, "http://localhost:8765/home",
                "http://localhost:8765/page", "http://localhost:8765/from");

        LoginRequest withToken = LoginRequest.copy(request, "http://localhost:8765/token", null, null, 98);
        assertEquals(new LoginRequest(true, "login", "site", "http://localhost:8765/token", "http://localhost:8765/home",
                "http://localhost:8765/page", "http://localhost:8765/from"), withToken);

        LoginRequest logout = LoginRequest.copy(request, "http://localhost:8765/api", null, null, 96);
        assertEquals("logout", logout.loginAction);
        assertEquals("http://localhost:8765/page", logout.refererUrl);
    }
}
