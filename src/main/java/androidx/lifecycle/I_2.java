/*
 * Holds an AtomicBoolean a that starts false, and a_2, an activity callback that passes each newly
 * created activity to e0_2.a_2.b.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class I_2 {
    public static final AtomicBoolean a = new AtomicBoolean(false);

    public static final class a_2 extends s_2 {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Reading the field makes sure e0_2 is initialized first.
            int d = e0_2.d;
            e0_2.a_2.b(activity);
        }
    }
}
