/*
 * Value holder pairing a summary string with a prompt-data map, with field-wise equality, hashing
 * and a readable toString.
 */
package api.sequencer;

import java.util.Map;
import java.util.Objects;

public final class LocateSiteApiResponse {
   public final Object promptData;
   public final String summary;

   /**
    * Arguments come summary first and promptData second, the reverse of the order toString prints
    * them in.
    */
   public LocateSiteApiResponse(String summary, Map promptData) {
      this.promptData = promptData;
      this.summary = summary;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LocateSiteApiResponse) {
            LocateSiteApiResponse response = (LocateSiteApiResponse)other;
            // promptData is compared through its own equals with no null guard, so equality
            // expects it to be non-null, while summary may be null.
            if (this.promptData.equals(response.promptData) && Objects.equals(this.summary, response.summary)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The two field hashes are combined as promptDataHash * 31 + summaryHash, with a null
      // summary counting as 0; for example, hashes 2 and 5 give 67.
      int promptDataHash = this.promptData.hashCode();
      String summary = this.summary;
      int summaryHash;
      if (summary == null) {
         summaryHash = 0;
      } else {
         summaryHash = summary.hashCode();
      }

      return promptDataHash * 31 + summaryHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LocateSiteApiResponse(promptData=");
      builder.append(this.promptData);
      builder.append(", summary=");
      builder.append(this.summary);
      builder.append(')');
      return builder.toString();
   }
}
