/*
 * Dialog button listener with two behaviours picked by an int: finish an activity or run a
 * callback.
 */
package app.dependencies;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 expects an AppCompatActivity target and dismisses the dialog before finishing it.
        // Any other kind expects a Function0 and only invokes it. A target of the wrong type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                Activity activity = (AppCompatActivity) this.target;
                dialogInterface.dismiss();
                activity.finish();
                return;
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
