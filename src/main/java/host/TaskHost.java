package host;

/** Holds work posted to run later on the main thread. */
public final class TaskHost {
    private TaskHost() {
    }

    /** A posted task: its runnable runs once and is then dropped. */
    public static final class PendingTask {
        public Runnable runnable;

        public PendingTask(Runnable runnable) {
            this.runnable = runnable;
        }
    }
}
