/*
 * Pairs success and failure callbacks with an index. Equality compares only the index, so two
 * instances with the same index and different callbacks are equal.
 */
package app.navigation;

public final class IndexedCallback {
    public int index;
    public Callback callback;

    public interface Callback {
        void onFailure();

        void onSuccess();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof IndexedCallback) || ((IndexedCallback) o).index != this.index) {
            return false;
        }
        return true;
    }

}
