/*
 * Combines an optional user menu and an optional navigation menu, and parses both from the
 * response node of a menus call. The nested parser reads the user and navigation objects
 * independently; each one becomes null when its node is missing or fails
 * JsonHelper.isNonEmptyObject. A user menu is kept only if it has at least one section. A
 * navigation menu is kept even with no sections and may carry a search form and a footer. Section
 * parsing goes through MenuSection's parser, and equality covers both menus, either of which may
 * be null.
 */
package api.sequencer;

import app.extensions.JsonHelper;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MenusApiResponse {
   /**
    * Null when the response had no usable navigation object.
    */
   public final NavigationMenuResponse navigationMenu;
   /**
    * Null when the user object is missing, fails the object check, or has no sections.
    */
   public final UserMenuApiResponse userMenu;

   /**
    * The constructor takes the user menu first, matching the order toString prints them in.
    */
   public MenusApiResponse(UserMenuApiResponse userMenu, NavigationMenuResponse navigationMenu) {
      this.userMenu = userMenu;
      this.navigationMenu = navigationMenu;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MenusApiResponse)) {
         return false;
      } else {
         MenusApiResponse response = (MenusApiResponse)other;
         if (!Objects.equals(this.userMenu, response.userMenu)) {
            return false;
         } else if (!Objects.equals(this.navigationMenu, response.navigationMenu)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      UserMenuApiResponse userMenu = this.userMenu;
      // The hash is userHash * 31 + navigationHash with a null menu counting as 0, so a response
      // with neither menu hashes to 0.
      int navigationHash = 0;
      int userHash;
      if (userMenu == null) {
         userHash = 0;
      } else {
         userHash = userMenu.hashCode();
      }

      NavigationMenuResponse navigationMenu = this.navigationMenu;
      if (navigationMenu != null) {
         navigationHash = navigationMenu.hashCode();
      }

      return userHash * 31 + navigationHash;
   }

   @Override
   public final String toString() {
      // The printed labels read userMenuApiResponse and navigationMenuApiResponse, which differ
      // from the field names.
      StringBuilder builder = new StringBuilder("MenusApiResponse(userMenuApiResponse=");
      builder.append(this.userMenu);
      builder.append(", navigationMenuApiResponse=");
      builder.append(this.navigationMenu);
      builder.append(')');
      return builder.toString();
   }

   public static final class MenusApiResponseParser {
      public static MenusApiResponse parse(JsonNode menusResponse) {
         JsonNode userNode = menusResponse.get("user");
         // A shared empty list used as the fallback for missing sections in both menus.
         List emptyList = CollectionsKt.emptyList();
         NavigationMenuResponse navigationMenu = null;
         UserMenuApiResponse userMenu;
         if (userNode != null) {
            // A user node that fails JsonHelper.isNonEmptyObject is treated exactly like an absent
            // one.
            if (!JsonHelper.isNonEmptyObject(userNode)) {
               userNode = null;
            }

            if (userNode != null) {
               Iterable sectionNodes = userNode.get("sections");
               List sections;
               if (sectionNodes != null) {
                  ArrayList parsedSections = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionNodes, 10));
                  sections = parsedSections;
                  Iterator iterator = sectionNodes.iterator();

                  while(iterator.hasNext()) {
                     JsonNode sectionNode = (JsonNode)iterator.next();
                     parsedSections.add(MenuSection.MenuSectionParser.parse(sectionNode));
                  }
               } else {
                  sections = null;
               }

               // A missing sections key falls back to the empty list, so it follows the same path
               // as an empty array.
               if (sections == null) {
                  sections = emptyList;
               }

               // A user menu without sections is left out
               if (((Collection)sections).isEmpty()) {
                  sections = null;
               }

               if (sections != null) {
                  String title = JsonHelper.getString("title", userNode);
                  String userTitle;
                  if (title == null) {
                     // A missing title becomes the empty string, so the user menu's title is never
                     // null.
                     userTitle = "";
                  } else {
                     userTitle = title;
                  }

                  String image = JsonHelper.getString("image", userNode);
                  String titleOpen = JsonHelper.getString("titleOpen", userNode);
                  String titleClose = JsonHelper.getString("titleClose", userNode);
                  // Passed through boxed, so whatever getBoolean returns, including null, reaches
                  // the menu unchanged.
                  Boolean showBadges = JsonHelper.getBoolean("showUnreadMessageCountBadges", userNode);
                  // Argument order is title, image, sections, titleOpen, titleClose, then the
                  // badge flag.
                  userMenu = new UserMenuApiResponse(userTitle, image, sections, titleOpen, titleClose, showBadges);
               } else {
                  userMenu = null;
               }
            } else {
               userMenu = null;
            }
         } else {
            userMenu = null;
         }

         JsonNode navigationNode = menusResponse.get("navigation");
         if (navigationNode != null) {
            if (!JsonHelper.isNonEmptyObject(navigationNode)) {
               navigationNode = null;
            }

            if (navigationNode != null) {
               if (!JsonHelper.isNonEmptyObject(navigationNode)) {
                  navigationNode = null;
               }

               if (navigationNode != null) {
                  String title = JsonHelper.getString("title", navigationNode);
                  String navigationTitle;
                  // As with the user menu, a missing navigation title becomes an empty string.
                  if (title == null) {
                     navigationTitle = "";
                  } else {
                     navigationTitle = title;
                  }

                  String image = JsonHelper.getString("image", navigationNode);
                  Iterable sectionNodes = navigationNode.get("sections");
                  ArrayList parsedSections;
                  if (sectionNodes != null) {
                     parsedSections = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionNodes, 10));
                     Iterator iterator = sectionNodes.iterator();

                     while(iterator.hasNext()) {
                        JsonNode sectionNode = (JsonNode)iterator.next();
                        parsedSections.add(MenuSection.MenuSectionParser.parse(sectionNode));
                     }
                  } else {
                     parsedSections = null;
                  }

                  List sections;
                  // Unlike the user menu, an empty or missing sections list does not drop the
                  // navigation menu.
                  if (parsedSections == null) {
                     sections = emptyList;
                  } else {
                     sections = parsedSections;
                  }

                  JsonNode searchNode = navigationNode.get("siteSearchForm");
                  MenuSearchInput searchInput;
                  if (searchNode != null) {
                     // An explicit JSON null for siteSearchForm is treated like an absent key, so
                     // no MenuSearchInput is built.
                     if (searchNode.isNull()) {
                        searchNode = null;
                     }

                     if (searchNode != null) {
                        // The JSON keys actionURL, textInputName and textInputPlaceholder map to
                        // actionUrl, name and placeholder.
                        String actionUrl = JsonHelper.getString("actionURL", searchNode);
                        String inputName = JsonHelper.getString("textInputName", searchNode);
                        String placeholder = JsonHelper.getString("textInputPlaceholder", searchNode);
                        searchInput = new MenuSearchInput(actionUrl, inputName, placeholder);
                     } else {
                        searchInput = null;
                     }
                  } else {
                     searchInput = null;
                  }

                  JsonNode footerNode = navigationNode.get("footer");
                  MenuFooter footer;
                  if (footerNode != null) {
                     String html = JsonHelper.getString("html", footerNode);
                     String siteText = JsonHelper.getString("siteText", footerNode);
                     String siteUrl = JsonHelper.getString("siteTextURL", footerNode);
                     // The height is taken from the value node with asInt, so a non-numeric value
                     // follows Jackson's asInt conversion; when getValueNode yields null, height
                     // stays null.
                     JsonNode heightNode = JsonHelper.getValueNode("height", footerNode);
                     Integer height;
                     if (heightNode != null) {
                        height = Integer.valueOf(heightNode.asInt());
                     } else {
                        height = null;
                     }

                     // The footer is built first and then discarded if both texts are null or
                     // blank (whitespace only); siteUrl and height alone never keep it, so
                     // siteText "  " with only a URL set yields no footer.
                     footer = new MenuFooter(html, siteText, siteUrl, height);
                     // A footer with neither site text nor HTML is dropped
                     if ((siteText == null || StringsKt.isBlank(siteText)) && (html == null || StringsKt.isBlank(html))) {
                        footer = null;
                     }
                  } else {
                     footer = null;
                  }

                  String titleOpen = JsonHelper.getString("titleOpen", navigationNode);
                  String titleClose = JsonHelper.getString("titleClose", navigationNode);
                  // Constructor order is title, image, sections, search input, footer, titleOpen,
                  // then titleClose.
                  navigationMenu = new NavigationMenuResponse(navigationTitle, image, sections, searchInput, footer, titleOpen, titleClose);
               }
            }
         }

         // Either menu may be null here, including both when the response has neither object.
         return new MenusApiResponse(userMenu, navigationMenu);
      }
   }
}
