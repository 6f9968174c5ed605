/*
 * Immutable description of a site search form: the URL the form submits to, the name of its text
 * input, and the placeholder text. MenusApiResponse's parser builds it from the actionURL,
 * textInputName and textInputPlaceholder keys. Equality and hashing use all three nullable fields.
 */
package api.sequencer;

import java.util.Objects;

public final class MenuSearchInput {
   public final String actionUrl;
   public final String name;
   public final String placeholder;

   public MenuSearchInput(String actionUrl, String name, String placeholder) {
      this.actionUrl = actionUrl;
      this.name = name;
      this.placeholder = placeholder;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MenuSearchInput)) {
         return false;
      } else {
         MenuSearchInput input = (MenuSearchInput)other;
         // Null-safe comparison in the order actionUrl, name, placeholder; any difference returns
         // false at once.
         if (!Objects.equals(this.actionUrl, input.actionUrl)) {
            return false;
         } else if (!Objects.equals(this.name, input.name)) {
            return false;
         } else if (!Objects.equals(this.placeholder, input.placeholder)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      String value = this.actionUrl;
      int placeholderHash = 0;
      int actionUrlHash;
      if (value == null) {
         actionUrlHash = 0;
      } else {
         actionUrlHash = value.hashCode();
      }

      value = this.name;
      int nameHash;
      if (value == null) {
         nameHash = 0;
      } else {
         nameHash = value.hashCode();
      }

      value = this.placeholder;
      if (value != null) {
         placeholderHash = value.hashCode();
      }

      // A three-field fold with multiplier 31 and nulls as 0: hashes 1, 2, 3 give (1*31+2)*31+3 =
      // 1026.
      return (actionUrlHash * 31 + nameHash) * 31 + placeholderHash;
   }

   @Override
   public final String toString() {
      // Renders as MenuSearchInput(actionUrl=..., name=..., placeholder=...), printing null for
      // missing values.
      StringBuilder builder = new StringBuilder("MenuSearchInput(actionUrl=");
      builder.append(this.actionUrl);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", placeholder=");
      builder.append(this.placeholder);
      builder.append(')');
      return builder.toString();
   }
}
