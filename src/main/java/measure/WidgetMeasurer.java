/*
 * Measures single widgets through a measurer and resizes a container. measure copies the widget's
 * behaviours and current size into the shared result and turns ratio-bound match-constraint sides
 * in mode 4 into fixed ones. It then calls the measurer, copies size, measured flag and baseline
 * back to the widget, and reports whether the measurer set wrapped. layoutWidget applies a given
 * size to a container and then resets the children of the container this measurer was built with.
 */
package measure;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public final ConstraintWidgetContainer container;
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public final BasicMeasure.Measure result = new BasicMeasure.Measure();

    /**
     * measureIndex is stored in the result only for the duration of the measurer call and goes
     * back to 0 afterwards.
     */
    public final boolean measure(Measurer measurer, ConstraintWidget constraintWidget, int measureIndex) {
        ConstraintWidget.DimensionBehaviour horizontalBehaviour = constraintWidget.mListDimensionBehaviors[0];
        ConstraintWidget.DimensionBehaviour verticalBehaviour = constraintWidget.mListDimensionBehaviors[1];
        int[] matchConstraintModes = constraintWidget.mResolvedMatchConstraintDefault;
        BasicMeasure.Measure measureResult = this.result;
        measureResult.horizontalBehavior = horizontalBehaviour;
        measureResult.verticalBehavior = verticalBehaviour;
        measureResult.horizontalDimension = constraintWidget.getWidth();
        this.result.verticalDimension = constraintWidget.getHeight();
        BasicMeasure.Measure measureResult2 = this.result;
        // wrapped is cleared before every call so the return value reflects only this measurement;
        // the measurer must set it for true to come back.
        measureResult2.measuredNeedsSolverPass = false;
        measureResult2.measureStrategy = measureIndex;
        boolean horizontalMatch = measureResult2.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = measureResult2.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        // A ratio counts only when it is positive; a ratio of 0 or below leaves the side as
        // match-constraint.
        boolean horizontalRatio = horizontalMatch && constraintWidget.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.mDimensionRatio > 0.0f;
        // A ratio-bound match-constraint side in mode 4 is measured as fixed
        if (horizontalRatio && (matchConstraintModes[0] == 4)) {
            // Example: width MATCH_CONSTRAINT, ratio 1.5 and matchConstraintModes[0] == 4 send
            // FIXED with the current width. With ratio 0 the width stays MATCH_CONSTRAINT.
            measureResult2.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && (matchConstraintModes[1] == 4)) {
            measureResult2.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((BasicMeasure.Measurer) measurer).measure(constraintWidget, measureResult2);
        constraintWidget.setWidth(measureResult2.measuredWidth);
        constraintWidget.setHeight(measureResult2.measuredHeight);
        constraintWidget.measured = measureResult2.measuredHasBaseline;
        constraintWidget.setBaselineDistance(measureResult2.measuredBaseline);
        // Clearing the index keeps a stale value from reaching the next caller of the shared
        // result.
        measureResult2.measureStrategy = 0;
        return measureResult2.measuredNeedsSolverPass;
    }

    public final void layoutWidget(ConstraintWidgetContainer constraintContainer, int width, int height) {
        // Minimum sizes are cleared so the given size is applied as is, then restored
        int savedMinWidth = constraintContainer.getMinWidth();
        int savedMinHeight = constraintContainer.getMinHeight();
        constraintContainer.setMinWidth(0);
        constraintContainer.setMinHeight(0);
        constraintContainer.setWidth(width);
        constraintContainer.setHeight(height);
        // A negative saved minimum is restored as 0. For example, a saved -5 becomes 0, while a
        // saved 40 stays 40.
        if (savedMinWidth < 0) {
            constraintContainer.setMinWidth(0);
        } else {
            constraintContainer.setMinWidth(savedMinWidth);
        }
        if (savedMinHeight < 0) {
            constraintContainer.setMinHeight(0);
        } else {
            constraintContainer.setMinHeight(savedMinHeight);
        }
        // The reset goes to the container given at construction, so the argument's children are
        // reset only when it is that same container.
        this.container.layout();
    }

    public WidgetMeasurer(ConstraintWidgetContainer constraintContainer) {
        this.container = constraintContainer;
    }

    public interface Measurer {
    }

    /**
     * The shared request and response record. The caller fills the behaviours, dimensions and
     * index; the measurer fills the measured sizes, the baseline and the measured and wrapped
     * flags.
     */
    public static final class MeasureResult {
        public int baseline;
        public int horizontalDimension;
        public int measureIndex;
        public int measuredHeight;
        public int measuredWidth;
        public boolean measured = false;
        public boolean wrapped = false;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior = null;
        public ConstraintWidget.DimensionBehaviour verticalBehavior = null;
        public int verticalDimension = 0;
    }
}
