package callback;

/** Told when a background clean-up (caches, cookies) has finished. */
public interface CompletionCallback {
    void onComplete();
}
