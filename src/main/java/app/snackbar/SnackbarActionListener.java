/*
 * On a click, this first runs the supplied action listener with the clicked view, then calls b(1)
 * on the snackbar. So the action always runs before the snackbar call.
 */
package app.snackbar;

import app.ui.OnActionListener;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final OnActionListener actionListener;

    public SnackbarActionListener(Snackbar snackbar, OnActionListener onActionListener) {
        this.snackbar = snackbar;
        this.actionListener = onActionListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.actionListener.onClick(view);
        this.snackbar.b(1);
    }
}
