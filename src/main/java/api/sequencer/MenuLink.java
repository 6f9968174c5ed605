/*
 * Immutable value type for one menu entry: an id, title, subtitle, target URL, and an icon URL
 * with its alternate text. Equality and hashing cover all six string fields, each of which may be
 * null, and toString lists them in constructor order. MenuSection's parser fills it from the JSON
 * keys id, title, subtitle, url, image and imageAlt.
 */
package api.sequencer;

import java.util.Objects;

public final class MenuLink {
   public final String iconImageDescription;
   public final String iconUrl;
   public final String id;
   public final String linkUrl;
   public final String subtitle;
   public final String title;

   /**
    * Argument order matches the field order used by equals, hashCode and toString.
    */
   public MenuLink(String id, String title, String subtitle, String linkUrl, String iconUrl, String iconImageDescription) {
      this.id = id;
      this.title = title;
      this.subtitle = subtitle;
      this.linkUrl = linkUrl;
      this.iconUrl = iconUrl;
      this.iconImageDescription = iconImageDescription;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MenuLink)) {
         return false;
      } else {
         MenuLink link = (MenuLink)other;
         // Each field is checked with null-safe Objects.equals and the first mismatch returns
         // false, so a null field only matches another null.
         if (!Objects.equals(this.id, link.id)) {
            return false;
         } else if (!Objects.equals(this.title, link.title)) {
            return false;
         } else if (!Objects.equals(this.subtitle, link.subtitle)) {
            return false;
         } else if (!Objects.equals(this.linkUrl, link.linkUrl)) {
            return false;
         } else if (!Objects.equals(this.iconUrl, link.iconUrl)) {
            return false;
         } else if (!Objects.equals(this.iconImageDescription, link.iconImageDescription)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      String value = this.id;
      // Starts at 0 so that a null iconImageDescription adds nothing to the final fold.
      int descriptionHash = 0;
      int idHash;
      if (value == null) {
         idHash = 0;
      } else {
         idHash = value.hashCode();
      }

      value = this.title;
      int titleHash;
      if (value == null) {
         titleHash = 0;
      } else {
         titleHash = value.hashCode();
      }

      value = this.subtitle;
      int subtitleHash;
      if (value == null) {
         subtitleHash = 0;
      } else {
         subtitleHash = value.hashCode();
      }

      value = this.linkUrl;
      int linkUrlHash;
      if (value == null) {
         linkUrlHash = 0;
      } else {
         linkUrlHash = value.hashCode();
      }

      value = this.iconUrl;
      int iconUrlHash;
      if (value == null) {
         iconUrlHash = 0;
      } else {
         iconUrlHash = value.hashCode();
      }

      value = this.iconImageDescription;
      if (value != null) {
         descriptionHash = value.hashCode();
      }

      // A six-field fold with multiplier 31 and nulls as 0; with an id hash of 1 and every other
      // field null, the result is 1*31^5 = 28629151, and larger values wrap as int overflow.
      return ((((idHash * 31 + titleHash) * 31 + subtitleHash) * 31 + linkUrlHash) * 31 + iconUrlHash) * 31 + descriptionHash;
   }

   @Override
   public final String toString() {
      // Output looks like MenuLink(id=..., title=..., ...), and null fields print as the text
      // null.
      StringBuilder builder = new StringBuilder("MenuLink(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(", linkUrl=");
      builder.append(this.linkUrl);
      builder.append(", iconUrl=");
      builder.append(this.iconUrl);
      builder.append(", iconImageDescription=");
      builder.append(this.iconImageDescription);
      builder.append(')');
      return builder.toString();
   }
}
