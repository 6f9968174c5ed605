/*
 * Holds the measurement state a container shares with its child widgets. It can flag every child
 * as dirty, and it measures one child at a time. For each measurement it fills one reused
 * MeasureResult with the requested behaviours and sizes, hands it to the measurer, then copies the
 * measured width, height, measured flag and baseline back onto the widget. When this container has
 * no measurer of its own, it takes the parent's and caches it in its field.
 */
package solver;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import measure.WidgetMeasurer;

public class MeasureContainer extends HelperWidget {
    public int widthMeasure = 0;
    public int heightMeasure = 0;
    public int baselineOffset = 0;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public boolean needsLayout = false;

    public int minWidth = 0;
    public int minHeight = 0;

    public final BasicMeasure.Measure measureResult = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;

    public final void captureWidgets() {
        // Only the first mWidgetsCount slots of mWidgets are scanned, and null slots are skipped.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget child = this.mWidgets[i];
            if (child != null) {
                child.setInVirtualLayout(true);
            }
        }
    }

    public void setBounds(int left, int top, int right, int bottom) {
    }

    public final void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int vericalDimension) {
        // Take the measurer from the nearest parent container that has one
        BasicMeasure.Measurer measurer = this.measurer;
        // The measurer found on the parent is copied into this.measurer so later calls reuse it.
        // With no parent the loop stops and the field stays null.
        while (measurer == null) {
            ConstraintWidget parent = this.getParent();
            if (parent == null) {
                break;
            }
            measurer = ((ConstraintWidgetContainer) parent).getMeasurer();
            this.measurer = measurer;
        }
        // One result object serves every call, so its contents only hold for the most recent
        // measureWidget call.
        BasicMeasure.Measure measureResult = this.measureResult;
        measureResult.horizontalBehavior = horizontalBehavior;
        measureResult.verticalBehavior = verticalBehavior;
        measureResult.horizontalDimension = horizontalDimension;
        measureResult.verticalDimension = vericalDimension;
        ((BasicMeasure.Measurer) measurer).measure(widget, measureResult);
        // The widget takes the size, measured flag and baseline that the measurer wrote into the
        // shared result.
        widget.setWidth(measureResult.measuredWidth);
        widget.setHeight(measureResult.measuredHeight);
        widget.measured = measureResult.measuredHasBaseline;
        widget.setBaselineDistance(measureResult.measuredBaseline);
    }
}
