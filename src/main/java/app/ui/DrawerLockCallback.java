/*
 * A receiver for a single lock or unlock flag.
 */
package app.ui;

public interface DrawerLockCallback {
    void setLocked(boolean z);
}
