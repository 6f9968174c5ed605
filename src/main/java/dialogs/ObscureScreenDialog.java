/*
 * Shows a covering dialog from layout obscure_screen_dialog with its title view hidden, and tells
 * an ObscureController to obscure when the fragment attaches to a context. Dismissal through dismiss
 * always goes through DialogDismisser with no animation. The nested finder looks up a live
 * instance by its fragment tag, so other code can reach an existing cover instead of adding
 * another.
 */
package dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.DismissTarget;
import app.extensions.DialogDismisser;
import app.extensions.DismissArgs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import welbemex.kurogo.R;

import window.ObscureController;

public final class ObscureScreenDialog extends DialogFragment implements DismissTarget {
    public static final ObscureScreenFinder finder = new ObscureScreenFinder();

    /**
     * Optional; when null, attaching skips the obscure call.
     */
    public ObscureController callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.obscure_screen_dialog, container, false);
        View obscureTitle = view.findViewById(R.id.obscure_title);
        // The title view may be absent from the layout, so hiding it is guarded.
        if (obscureTitle != null) {
            obscureTitle.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ObscureController callback = this.callback;
        if (callback != null) {
            callback.obscure();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.KurogoObscureDialogTheme_NoTitle);
    }

    @Override
    public final void dismiss() {
        DialogDismisser.dismissWithArgs(this, DismissArgs.Immediate.INSTANCE);
    }

    public static final class ObscureScreenFinder {
        // Returns the fragment tagged "obscure_screen_dialog" if it is an ObscureScreenDialog
        public static ObscureScreenDialog findObscureScreen(AppCompatActivity activity) {
            // Scans the current fragment list in order and stops at the first tag match; a match
            // of another type still yields null rather than searching further.
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

            Fragment foundFragment = null;
            for (Fragment fragment : fragments) {
                if (Intrinsics.areEqual(fragment.getTag(), "obscure_screen_dialog")) {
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

    @Override
    public final void dismissImmediately() {
        dismissNow();
    }

    @Override
    public final void dismissAnimated() {
        super.dismiss();
    }
}
