/*
 * Dismisses a DismissTarget in the mode named by a DismissArgs, logging an IllegalStateException
 * from either dismissal instead of propagating it.
 */
package app.extensions;

import app.dialog.DismissTarget;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger;

public final class DialogDismisser {

    public static final void dismissWithArgs(DismissTarget dialog, DismissArgs args) {

        try {
            if (args instanceof DismissArgs.Immediate) {
                dialog.dismissImmediately();
            } else if (args instanceof DismissArgs.Animated) {
                dialog.dismissAnimated();
            } else {
                // Any other DismissArgs subclass, or a null args, ends up here.
                throw new NoWhenBranchMatchedException();
            }
        } catch (IllegalStateException e) {
            Logger.instance.error(e, "Unable to dismiss with args: " + args);
        }
    }
}
