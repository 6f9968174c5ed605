/*
 * Holds one titled group of menu links and parses it from a JSON node. The nested parser reads id,
 * type and heading as strings and maps each element of the links array into a MenuLink. When links
 * is absent it substitutes an empty list, so parsed sections never have null links. Equality and
 * hashing include the link list, whose elements are compared through MenuLink's equals.
 */
package api.sequencer;

import app.extensions.JsonHelper;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MenuSection {
   public final String heading;
   public final String id;
   /**
    * Declared as Object but holds the List<MenuLink> passed to the constructor; equals and
    * hashCode call it without a null check.
    */
   public final Object links;
   public final String type;

   public MenuSection(String id, String type, String heading, List<MenuLink> links) {
      this.id = id;
      this.type = type;
      this.heading = heading;
      this.links = links;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MenuSection) {
            MenuSection section = (MenuSection)other;
            if (Objects.equals(this.id, section.id) && Objects.equals(this.type, section.type) && Objects.equals(this.heading, section.heading) && this.links.equals(section.links)) {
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
      String value = this.id;
      int headingHash = 0;
      int idHash;
      if (value == null) {
         idHash = 0;
      } else {
         idHash = value.hashCode();
      }

      value = this.type;
      int typeHash;
      if (value == null) {
         typeHash = 0;
      } else {
         typeHash = value.hashCode();
      }

      value = this.heading;
      if (value != null) {
         headingHash = value.hashCode();
      }

      // links is folded in last, so its list hash, which depends on each MenuLink hash, changes
      // the result.
      return ((idHash * 31 + typeHash) * 31 + headingHash) * 31 + this.links.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MenuSection(id=");
      builder.append(this.id);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", heading=");
      builder.append(this.heading);
      builder.append(", links=");
      builder.append(this.links);
      builder.append(')');
      return builder.toString();
   }

   public static final class MenuSectionParser {
      public static MenuSection parse(JsonNode json) {
         String id = JsonHelper.getString("id", json);
         String type = JsonHelper.getString("type", json);
         String heading = JsonHelper.getString("heading", json);
         // Jackson's get returns null only when the key is missing, which leads to the empty-list
         // fallback below; an explicit JSON null comes back as a node with no elements, giving an
         // empty ArrayList instead.
         Iterable linkNodes = json.get("links");
         Object links = null;
         if (linkNodes != null) {
            // JsonNode is not a Collection, so the initial capacity is the default 10; the list
            // still grows as links are added.
            ArrayList parsedLinks = new ArrayList(CollectionsKt.collectionSizeOrDefault(linkNodes, 10));
            Iterator iterator = linkNodes.iterator();

            while(iterator.hasNext()) {
               JsonNode linkNode = (JsonNode)iterator.next();
               // The JSON key url feeds linkUrl, image feeds iconUrl and imageAlt feeds
               // iconImageDescription; id, title and subtitle map by the same name.
               parsedLinks.add(new MenuLink(JsonHelper.getString("id", linkNode), JsonHelper.getString("title", linkNode), JsonHelper.getString("subtitle", linkNode), JsonHelper.getString("url", linkNode), JsonHelper.getString("image", linkNode), JsonHelper.getString("imageAlt", linkNode)));
            }

            links = parsedLinks;
         }

         if (links == null) {
            links = CollectionsKt.emptyList();
         }

         return new MenuSection(id, type, heading, (List)links);
      }
   }
}
