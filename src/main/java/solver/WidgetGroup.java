/*
 * A widget that owns a list of child widgets. Adding it to a constraint system adds the group
 * itself first and then each child in list order, and reset empties the list before resetting the
 * group's own state.
 */
package solver;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        super.addToSolver(system, optimize);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).addToSolver(system, optimize);
        }
    }

    /**
     * Only children that are themselves WidgetGroup instances are visited, recursively; plain
     * widgets are passed over.
     */
    public void resetChildren() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ConstraintWidget constraintWidget = this.children.get(i);
                if (constraintWidget instanceof WidgetGroup) {
                    ((WidgetGroup) constraintWidget).resetChildren();
                }
            }
        }
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }
}
