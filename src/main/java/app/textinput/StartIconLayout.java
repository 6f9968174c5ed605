/*
 * Builds a horizontal row at the start of a TextInputLayout that holds a start icon button
 * followed by a prefix text view. The constructor reads styled attributes to set the icon's tint,
 * drawable, content description, checkable state, size and scale type, and the prefix's appearance
 * and text. Showing or hiding the icon, or changing the prefix, goes through setStartIconVisible
 * and updateVisibility, which keep the prefix padding and the row's own visibility in step.
 * onMeasure re-aligns the prefix padding with the layout's EditText on every measure pass.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout
{
    /**
     * When true the prefix stays hidden even if prefixText is set; a change only takes effect on
     * the next updateVisibility call.
     */
    public boolean textHidden;
    public final TextInputLayout textInputLayout;
    public final AppCompatTextView prefixTextView;
    /**
     * Null whenever the configured text is empty, and updateVisibility treats null as having no
     * prefix.
     */
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * Starts at 0, and is written, together with the icon's minimum width and height, only when
     * the attribute gives a different value.
     */
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;

    public StartIconLayout(final TextInputLayout textInputLayout, final TintTypedArray obtainStyledAttributes)
    {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE; the updateVisibility call at the end of the constructor decides the real
        // state.
        this.setVisibility(8);
        this.setOrientation(0);
        this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        this.startIconView = (CheckableImageButton)LayoutInflater.from(this.getContext()).inflate(2131492922, (ViewGroup)this, false);
        this.prefixTextView = new AppCompatTextView(this.getContext(), null);
        // Under a large font scale the icon's end margin is set to 0, so nothing separates it from
        // the prefix.
        if (MaterialResources.isFontScaleAtLeast1_3(this.getContext()))
        {
            ((ViewGroup.MarginLayoutParams)this.startIconView.getLayoutParams()).setMarginEnd(0);
        }
        // Clear the start icon's click and long-click listeners
        final View.OnLongClickListener longClickListener = this.startIconLongClickListener;
        this.startIconView.setOnClickListener(null);
        TextFieldIcons.setIconClickable(this.startIconView, longClickListener);
        this.startIconLongClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        TextFieldIcons.setIconClickable(this.startIconView, null);
        // Tint list and mode are read before the drawable, because setStartIconDrawable applies
        // them to the new icon straight away.
        if (obtainStyledAttributes.getWrappedTypeArray().hasValue(67))
        {
            this.startIconTintList = MaterialResources.getColorStateList(this.getContext(), obtainStyledAttributes, 67);
        }
        if (obtainStyledAttributes.getWrappedTypeArray().hasValue(68))
        {
            this.startIconTintMode = ViewUtils.parseTintMode(obtainStyledAttributes.getWrappedTypeArray().getInt(68, -1), (PorterDuff.Mode)null);
        }
        if (obtainStyledAttributes.getWrappedTypeArray().hasValue(64))
        {
            this.setStartIconDrawable(obtainStyledAttributes.getDrawable(64));
            // Content description and checkable state are only read when a drawable attribute
            // exists.
            if (obtainStyledAttributes.getWrappedTypeArray().hasValue(63))
            {
                final CharSequence text = obtainStyledAttributes.getWrappedTypeArray().getText(63);
                // This is a reference comparison, so the description is set unless that very
                // object is already in place.
                if (this.startIconView.getContentDescription() != text)
                {
                    this.startIconView.setContentDescription(text);
                }
            }
            this.startIconView.setCheckable(obtainStyledAttributes.getWrappedTypeArray().getBoolean(62, true));
        }
        final int dimensionPixelSize = obtainStyledAttributes.getWrappedTypeArray().getDimensionPixelSize(65, this.getResources().getDimensionPixelSize(2131165874));
        // A negative size makes construction fail with IllegalArgumentException.
        if (dimensionPixelSize < 0)
        {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // Because startIconSize starts at 0, a size of 0 leaves the icon's minimum dimensions
        // untouched.
        if (dimensionPixelSize != this.startIconSize)
        {
            this.startIconSize = dimensionPixelSize;
            this.startIconView.setMinimumWidth(dimensionPixelSize);
            this.startIconView.setMinimumHeight(dimensionPixelSize);
        }
        if (obtainStyledAttributes.getWrappedTypeArray().hasValue(66))
        {
            this.startIconView.setScaleType(this.startIconScaleType = TextFieldIcons.convertScaleType(obtainStyledAttributes.getWrappedTypeArray().getInt(66, -1)));
        }
        this.prefixTextView.setVisibility(8);
        this.prefixTextView.setId(2131296766);
        this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.prefixTextView.setAccessibilityLiveRegion(1);
        this.prefixTextView.setTextAppearance(obtainStyledAttributes.getWrappedTypeArray().getResourceId(58, 0));
        if (obtainStyledAttributes.getWrappedTypeArray().hasValue(59))
        {
            this.prefixTextView.setTextColor(obtainStyledAttributes.getColorStateList(59));
        }
        final CharSequence prefix = obtainStyledAttributes.getWrappedTypeArray().getText(57);
        // Empty or missing text becomes null, so updateVisibility hides the prefix, while the view
        // still receives the raw value.
        this.prefixText = (TextUtils.isEmpty(prefix) ? null : prefix);
        this.prefixTextView.setText(prefix);
        // Runs before the children are added; it only sets visibilities and then calls
        // textInputLayout.p().
        this.updateVisibility();
        // The icon is added first, so in this horizontal row it sits before the prefix.
        this.addView((View)this.startIconView);
        this.addView((View)this.prefixTextView);
    }

    /**
     * A non-null drawable is tinted with the stored list and mode, the icon is made visible, and
     * then its drawable state is refreshed. A null drawable hides the icon and strips its
     * listeners and content description.
     */
    public final void setStartIconDrawable(final Drawable imageDrawable)
    {
        this.startIconView.setImageDrawable(imageDrawable);
        if (imageDrawable != null)
        {
            TextFieldIcons.applyIconTint(this.textInputLayout, this.startIconView, this.startIconTintList, this.startIconTintMode);
            this.setStartIconVisible(true);
            TextFieldIcons.refreshIconDrawableState(this.textInputLayout, this.startIconView, this.startIconTintList);
        }
        else
        {
            this.setStartIconVisible(false);
            // Clear the start icon's click and long-click listeners
            final View.OnLongClickListener longClickListener = this.startIconLongClickListener;
            this.startIconView.setOnClickListener(null);
            TextFieldIcons.setIconClickable(this.startIconView, longClickListener);
            this.startIconLongClickListener = null;
            this.startIconView.setOnLongClickListener(null);
            TextFieldIcons.setIconClickable(this.startIconView, null);
            if (this.startIconView.getContentDescription() != null)
            {
                this.startIconView.setContentDescription((CharSequence)null);
            }
        }
    }

    public final void setStartIconVisible(final boolean visible)
    {
        // Acts only on a real change. Example: if the icon is VISIBLE (0) and visible is true, the
        // test is true != true, which is false, so no padding or visibility update runs.
        if (this.startIconView.getVisibility() == 0 != visible)
        {
            final CheckableImageButton startIconView = this.startIconView;
            int visibility;
            if (visible)
            {
                visibility = 0;
            }
            else
            {
                visibility = 8;
            }
            startIconView.setVisibility(visibility);
            // Padding is updated before visibility, because the prefix's start padding depends on
            // whether the icon takes up the start edge.
            this.updatePrefixPadding();
            this.updateVisibility();
        }
    }

    /**
     * Aligns the prefix with the EditText of textInputLayout. Start padding is 0 when the icon
     * is shown, and otherwise the EditText's own start padding. Top and bottom copy its compound
     * padding, and end padding comes from a dimension resource. While it is null nothing changes.
     */
    public final void updatePrefixPadding()
    {
        final EditText editText = this.textInputLayout.getEditText();
        if (editText == null)
        {
            return;
        }
        int paddingStart;
        if (this.startIconView.getVisibility() == 0)
        {
            paddingStart = 0;
        }
        else
        {
            paddingStart = editText.getPaddingStart();
        }
        final int compoundPaddingTop = editText.getCompoundPaddingTop();
        final int dimensionPixelSize = this.getContext().getResources().getDimensionPixelSize(2131165743);
        final int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        this.prefixTextView.setPaddingRelative(paddingStart, compoundPaddingTop, dimensionPixelSize, compoundPaddingBottom);
    }

    /**
     * The row is GONE only when both the icon and the prefix are not visible. Example: with the
     * icon GONE, prefixText "$" and textHidden false, the prefix and the row are VISIBLE; with
     * prefixText null both become GONE. textInputLayout.p() is called after every update.
     */
    public final void updateVisibility()
    {
        final int gone = 8;
        int visibility = 0;
        int prefixVisibility;
        if (this.prefixText != null && !this.textHidden)
        {
            prefixVisibility = 0;
        }
        else
        {
            prefixVisibility = 8;
        }
        if (this.startIconView.getVisibility() != 0 && prefixVisibility != 0)
        {
            visibility = gone;
        }
        this.setVisibility(visibility);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.textInputLayout.p();
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.updatePrefixPadding();
    }
}
