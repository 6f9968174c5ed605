/*
 * Holds an AtomicBoolean a that starts false, and a_2, an activity callback that passes each newly
 * created activity to ReportFragment.injectIfNeededIn.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class I_2 {
    public static final AtomicBoolean a = new AtomicBoolean(false);

    public static final class a_2 extends EmptyActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Reading the field makes sure ReportFragment is initialized first.
            ReportFragment.Companion d = ReportFragment.Companion;
            ReportFragment.injectIfNeededIn(activity);
        }
    }
}
