/*
 * A function reference bound to a PipelineController that returns a ViewGroup found by resource id
 * in the currently tracked activity, or null when no activity is current.
 */
package app.content;

import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupProvider extends FunctionReferenceImpl implements Function0 {
    public ViewGroupProvider(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = ((PipelineController) this.receiver).activityLifecycleMonitor.getCurrentActivityFlow().getValue();
        if (activity != null) {
            // findViewById gives null when the activity has no view with this id, and that null is
            // returned; a view of another type fails the cast.
            return (ViewGroup) activity.findViewById(2131296653);
        }
        return null;
    }
}
