package content.viewmodel;

import util.HashCodes;

public final class FooterTheme {
    public final int backgroundColor;
    public final int linkColor;
    public final int textColor;

    public FooterTheme(int backgroundColor, int linkColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.linkColor = linkColor;
        this.textColor = textColor;
    }

    public final int hashCode() {
        int i = Integer.hashCode(this.backgroundColor) * 31;
        return Integer.hashCode(this.textColor) + HashCodes.combine(this.linkColor, i, 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FooterTheme)) {
            return false;
        }
        FooterTheme footerTheme = (FooterTheme) other;
        if (this.backgroundColor != footerTheme.backgroundColor) {
            return false;
        }
        if (this.linkColor != footerTheme.linkColor) {
            return false;
        }
        if (this.textColor != footerTheme.textColor) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "FooterTheme(backgroundColor=" + this.backgroundColor + ", linkColor=" + this.linkColor + ", textColor=" + this.textColor + ")";
    }
}
