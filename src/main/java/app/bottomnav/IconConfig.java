/*
 * Immutable pair of int icon values, one for the default state and one for the active state, with
 * value equality.
 */
package app.bottomnav;

public final class IconConfig {
    public final int defaultIcon;
    public final int activeIcon;

    public IconConfig(int defaultIcon, int activeIcon) {
        this.defaultIcon = defaultIcon;
        this.activeIcon = activeIcon;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity is handled by the outer branch returning true; any other object must be an
        // IconConfig with both fields equal.
        if (this != o) {
            if (o instanceof IconConfig) {
                IconConfig config = (IconConfig) o;
                if (defaultIcon == config.defaultIcon && activeIcon == config.activeIcon) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so default=2, active=5 hashes to 2*31+5 = 67.
        int hash = Integer.hashCode(defaultIcon) * 31;
        return Integer.hashCode(activeIcon) + hash;
    }

    @Override
    public final String toString() {
        return "IconConfig(default=" + defaultIcon + ", active=" + activeIcon + ")";
    }
}
