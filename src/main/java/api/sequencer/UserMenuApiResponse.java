/*
 * Holds a user menu as returned by the API: a title, an optional icon URL, menu sections, optional
 * open and close labels and an optional badge flag. Equality, hash and text form cover all six
 * fields, so two menus with the same values compare equal.
 */
package api.sequencer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class UserMenuApiResponse {
    public final String title;
    public final String iconUrl;
    /**
     * Declared as Object although the constructor takes a List of MenuSection; equality and
     * hashing still go through the list's own methods.
     */
    public final Object menuSections;
    public final String openLabel;
    public final String closeLabel;
    public final Boolean showUnreadMessageCountBadges;

    public UserMenuApiResponse(String title, String iconUrl, List<MenuSection> menuSections, String openLabel, String closeLabel, Boolean showUnreadMessageCountBadges) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.menuSections = menuSections;
        this.openLabel = openLabel;
        this.closeLabel = closeLabel;
        this.showUnreadMessageCountBadges = showUnreadMessageCountBadges;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserMenuApiResponse)) {
                return false;
            }

            UserMenuApiResponse userMenuApiResponse = (UserMenuApiResponse) obj;

            // title and menuSections are compared with equals and must be non-null; the other four
            // fields are compared null-safely.
            if (!this.title.equals(userMenuApiResponse.title) || !Intrinsics.areEqual(this.iconUrl, userMenuApiResponse.iconUrl) || !this.menuSections.equals(userMenuApiResponse.menuSections) || !Intrinsics.areEqual(this.openLabel, userMenuApiResponse.openLabel) || !Intrinsics.areEqual(this.closeLabel, userMenuApiResponse.closeLabel) || !Intrinsics.areEqual(this.showUnreadMessageCountBadges, userMenuApiResponse.showUnreadMessageCountBadges)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {

        // Combines the six fields in declaration order as
        // ((((title*31+icon)*31+sections)*31+open)*31+close)*31+badges, with null optional fields
        // counting 0; a title hashing to 1 with all else 0 gives 31^5 = 28629151. Overflow wraps
        // silently in int arithmetic.
        int hash = this.title.hashCode() * 31;

        String iconUrl = this.iconUrl;

        int iconUrlHash = iconUrl == null ? 0 : iconUrl.hashCode();

        int result = (hash + iconUrlHash) * 31;

        int sectionsHash = result + this.menuSections.hashCode();

        String openLabel = this.openLabel;

        int openLabelHash = openLabel == null ? 0 : openLabel.hashCode();

        sectionsHash = openLabelHash + sectionsHash * 31;

        String closeLabel = this.closeLabel;

        int closeLabelHash = closeLabel == null ? 0 : closeLabel.hashCode();

        sectionsHash = ((sectionsHash * 31) + closeLabelHash) * 31;
        Boolean showUnreadMessageCountBadges = this.showUnreadMessageCountBadges;

        return sectionsHash + (showUnreadMessageCountBadges != null ? showUnreadMessageCountBadges.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("UserMenuApiResponse(title=", this.title, ", iconUrl=", this.iconUrl, ", menuSections=");
        // The last four fields and the closing parenthesis are appended in declaration order after
        // the menuSections label.
        sb.append(this.menuSections);
        sb.append(", openLabel=");
        sb.append(this.openLabel);
        sb.append(", closeLabel=");
        sb.append(this.closeLabel);
        sb.append(", isShowUnreadMessageCountBadges=");
        sb.append(this.showUnreadMessageCountBadges);
        sb.append(")");

        return sb.toString();
    }
}
