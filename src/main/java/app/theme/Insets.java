package app.theme;

/**
 * Padding of a themed view in pixels. The constructors take the sides in CSS order (top, right, bottom, left),
 * as the theme factories pass them.
 */
public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int top, int right, int bottom, int left) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Insets(Float top, Float right, Float bottom, Float left) {
        this((int) top.floatValue(), (int) right.floatValue(), (int) bottom.floatValue(), (int) left.floatValue());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Insets)) return false;
        Insets that = (Insets) o;
        return this.left == that.left && this.top == that.top && this.right == that.right && this.bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        return ((Integer.hashCode(left) * 31 + Integer.hashCode(top)) * 31 + Integer.hashCode(right)) * 31 + Integer.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Insets(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
