/*
 * Shows a covering dialog from layout obscure_screen_dialog with its title view hidden, and tells
 * an ObscureController to obscure when the fragment attaches to a context. Dismissal through Q
 * always goes through DialogDismisser with no animation. The nested finder looks up a live
 * instance by its fragment tag, so other code can reach an existing cover instead of adding
 * another.
 */
package dialogs;

import app.collections.l_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.extensions.DialogDismisser;
import app.extensions.DismissArgs;

import f0.h_2;
import f0.j_2;

import h.g_2;

import java.util.List;

import welbemex.kurogo.R;

import window.ObscureController;

public final class ObscureScreenDialog extends h_2 {
    public static final ObscureScreenFinder finder = new ObscureScreenFinder();

    /**
     * Optional; when null, attaching skips the obscure call.
     */
    public ObscureController callback;

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.obscure_screen_dialog, container, false);
        View obscureTitle = view.findViewById(R.id.obscure_title);
        // The title view may be absent from the layout, so hiding it is guarded.
        if (obscureTitle != null) {
            obscureTitle.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void s(Context context) {
        l_2.e(context, "context");
        super.s(context);
        ObscureController callback = this.callback;
        if (callback != null) {
            callback.obscure();
        }
    }

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);
        U(R.style.KurogoObscureDialogTheme_NoTitle);
    }

    @Override
    public final void Q() {
        DialogDismisser.dismissWithArgs(this, DismissArgs.Immediate.INSTANCE);
    }

    public static final class ObscureScreenFinder {
        // Returns the fragment tagged "obscure_screen_dialog" if it is an ObscureScreenDialog
        public static ObscureScreenDialog findObscureScreen(g_2 activity) {
            // Scans the current fragment list in order and stops at the first tag match; a match
            // of another type still yields null rather than searching further.
            List<j_2> fragments = activity.getSupportFragmentManager().c.f();
            l_2.d(fragments, "getFragments(...)");

            j_2 foundFragment = null;
            for (j_2 fragment : fragments) {
                if (l_2.a(fragment.z, "obscure_screen_dialog")) {
                    foundFragment = fragment;
                    break;
                }
            }

            if (!(foundFragment instanceof ObscureScreenDialog)) {
                return null;
            }

            return (ObscureScreenDialog) foundFragment;
        }
    }
}
