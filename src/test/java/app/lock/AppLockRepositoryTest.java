package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Test;

public class AppLockRepositoryTest {

    /** Records what the login response's policy does to the repository. */
    static final class RecordingRepository implements AppLockRepository {
        final List<Object> calls = new ArrayList<>();

        public MutableStateFlow<LockState> getState() { return null; }
        public void unlock() { }
        public void refreshState() { }
        public boolean isBiometricRequired() { return false; }
        public StateFlow getTimeoutFlow() { return null; }
        public void addAuthority(AuthorityConfig config) { calls.add(config); }
        public void removeAuthority(String authority) { calls.add(authority); }
    }

    @Test
    public void loginPolicyIsSavedAndClearedPerUser() {
        RecordingRepository repository = new RecordingRepository();
        repository.save(new AppLockRepository.LockSettings("bob", 300L, "biometric",
                Arrays.asList("invalidateOnBiometricConfigurationChange")));
        repository.clear("ann");
        assertEquals(Arrays.asList(new AppLockRepository.AuthorityConfig("bob", 300L, true, true), "ann"),
                repository.calls);
    }

    @Test
    public void anotherLockTypeNeedsNoBiometric() {
        AppLockRepository.AuthorityConfig config = new AppLockRepository.LockSettings("ann", 60L, "passcode",
                new ArrayList<String>()).toAuthorityConfig();
        assertFalse(config.isBiometricRequired);
        assertFalse(config.isInvalidateOnBiometricConfigurationChange);
    }
}
