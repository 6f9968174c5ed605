/*
 * Base class for ConstraintLayout helpers that pass their own visibility and elevation on to the
 * views they reference. init reads XML attributes to decide which of the two to pass on, and
 * onAttachedToWindow applies them once the helper is attached to a ConstraintLayout parent.
 * setVisibility and setElevation call applyLayoutFeatures() after updating the helper itself, and updateConstraints
 * is an empty hook for subclasses.
 */
package app.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

import solver.MeasureContainer;

public abstract class VisibilityElevationHelper extends ConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    public VisibilityElevationHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.applyVisibility = true;
                } else if (index == androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.applyElevation = true;
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public void updateConstraints(final MeasureContainer measureContainer, final int i, final int i2) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            final ViewParent parent = getParent();
            if (parent != null && (parent instanceof ConstraintLayout)) {
                // Pass this helper's visibility and elevation on to the referenced views.
                final ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                final int visibility = getVisibility();
                final float elevation = getElevation();
                // Ids whose view the parent does not hold are skipped.
                for (int i = 0; i < this.mCount; i++) {
                    final int id = mIds[i];
                    final View view = constraintLayout.getViewById(id);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // The elevation is added to each view's existing translationZ rather than
                        // replacing it, so a view at 2 under a helper at 4 ends at 6. A helper at
                        // zero or below changes nothing.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(final float f) {
        super.setElevation(f);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        applyLayoutFeatures();
    }
}
