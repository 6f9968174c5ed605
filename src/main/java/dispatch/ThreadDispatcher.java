/*
 * The application's background dispatcher settings: how many worker threads it may use.
 */
package dispatch;

public final class ThreadDispatcher {
    public final int threadCount;

    public ThreadDispatcher(int threadCount) {
        this.threadCount = threadCount;
    }
}
