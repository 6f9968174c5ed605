/*
 * Immutable footer description for a navigation menu: optional HTML, site text with its URL, and
 * an optional height. MenusApiResponse's parser builds it from the footer node and drops it when
 * both text fields are blank. Equality and hashing cover all four nullable fields.
 */
package api.sequencer;

import java.util.Objects;

public final class MenuFooter {
   public final String html;
   /**
    * Boxed, so a height that was not read stays null instead of becoming 0.
    */
   public final Integer height;
   public final String siteText;
   public final String siteUrl;

   /**
    * height is the last argument even though it is the second field; callers pass html, siteText,
    * siteUrl, then height.
    */
   public MenuFooter(String html, String siteText, String siteUrl, Integer height) {
      this.html = html;
      this.siteText = siteText;
      this.siteUrl = siteUrl;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MenuFooter)) {
         return false;
      } else {
         MenuFooter footer = (MenuFooter)other;
         // Fields are compared in the order html, siteText, siteUrl, height with null-safe
         // Objects.equals, so two footers with nulls in the same places are equal.
         if (!Objects.equals(this.html, footer.html)) {
            return false;
         } else if (!Objects.equals(this.siteText, footer.siteText)) {
            return false;
         } else if (!Objects.equals(this.siteUrl, footer.siteUrl)) {
            return false;
         } else if (!Objects.equals(this.height, footer.height)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      String value = this.html;
      int heightHash = 0;
      int htmlHash;
      if (value == null) {
         htmlHash = 0;
      } else {
         htmlHash = value.hashCode();
      }

      value = this.siteText;
      int siteTextHash;
      if (value == null) {
         siteTextHash = 0;
      } else {
         siteTextHash = value.hashCode();
      }

      value = this.siteUrl;
      int siteUrlHash;
      if (value == null) {
         siteUrlHash = 0;
      } else {
         siteUrlHash = value.hashCode();
      }

      Integer height = this.height;
      if (height != null) {
         heightHash = height.hashCode();
      }

      // A fold with multiplier 31 and nulls as 0: field hashes 1, 2, 3, 4 give
      // ((1*31+2)*31+3)*31+4 = 31810, and large values wrap as int overflow.
      return ((htmlHash * 31 + siteTextHash) * 31 + siteUrlHash) * 31 + heightHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MenuFooter(html=");
      builder.append(this.html);
      builder.append(", siteText=");
      builder.append(this.siteText);
      builder.append(", siteUrl=");
      builder.append(this.siteUrl);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(')');
      return builder.toString();
   }
}
