/*
 * A dialog that DialogDismisser can close in either of the two modes DismissArgs names.
 */
package app.dialog;

public interface DismissTarget {
    void dismissImmediately();

    void dismissAnimated();
}
