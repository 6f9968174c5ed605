/*
 * A Runnable that chooses its work by mode. Mode 0 calls a function with a WebView, mode 1
 * finishes a fragment special-effects operation, and any other mode runs two runnables in
 * sequence. What first and second hold depends on the mode, and they are cast when run is called.
 */
package app.content.web;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((Function1) this.first).invoke((WebView) this.second);
                return;
            case 1:
                ArrayList arrayList = (ArrayList) this.first;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.second;
                // Acting only while the operation is still listed makes repeat runs do nothing:
                // the first run removes it and applies its final state to the fragment's view.
                if (arrayList.contains(operation)) {
                    arrayList.remove(operation);
                    View view = operation.getFragment().getView();
                    operation.getFinalState().applyState(view);
                }
                return;
            default:
                Runnable next = (Runnable) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                } finally {
                    // The finally block runs the next runnable even when the second one throws;
                    // the exception still propagates afterwards.
                    next.run();
                }
                return;
        }
    }

    /**
     * The controller argument is not stored, and this constructor always sets mode 1.
     */
    public DispatchRunnable(ArrayList arrayList, SpecialEffectsController.Operation operation, DefaultSpecialEffectsController e_) {
        this.mode = 1;
        this.first = arrayList;
        this.second = operation;
    }
}
