/*
 * Handlers chosen by kind that pull parts out of sequencer API results or turn them into JSON
 * text. Kind 0 extracts the site search form from a navigation menu response. Kind 1 serialises a
 * MenusApiResponse's user and navigation menus into one JSON object string, and every other kind
 * returns the second value of a FetchSuccess. Any Throwable, including checked Jackson exceptions
 * from writeValueAsString, leaves invoke unchanged through rethrow.
 */
package content.viewmodel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;

import app.activity.MenuCallbackFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.extensions.JsonHelper;
import kotlin.collections.CollectionsKt;
import api.sequencer.ApiResult;
import api.sequencer.MenuFooter;
import api.sequencer.MenuSection;
import api.sequencer.MenusApiResponse;
import api.sequencer.NavigationMenuResponse;
import api.sequencer.MenuSearchInput;
import api.sequencer.UserMenuApiResponse;

public final class JsonSerializer implements Function1 {
    public final int kind;

    public JsonSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            // Starting at null means a null input yields null for both kind 0 and kind 1.
            Object result = null;
            switch (kind) {
                case 0:
                    {
                        NavigationMenuResponse response = (NavigationMenuResponse) obj;
                        return response != null ? response.searchInput : result;
                    }
                case 1:
                    {
                        MenusApiResponse menus = (MenusApiResponse) obj;
                        // A null MenusApiResponse gives null rather than an empty object. A
                        // non-null one with neither user nor navigation gives the text "{}".
                        if (menus != null) {
                            NavigationMenuResponse navigation = menus.navigationMenu;
                            // This one mapper builds the root node and later writes it out.
                            ObjectMapper mapper = new ObjectMapper();
                            ObjectNode node = mapper.createObjectNode();
                            Intrinsics.checkNotNull(node);
                            UserMenuApiResponse user = menus.userMenu;
                            // The "user" key is written only when a user menu exists. Its keys
                            // appear in insertion order: title, image, sections, titleOpen,
                            // titleClose.
                            if (user != null) {
                                ObjectNode userNode = node.putObject("user");
                                Intrinsics.checkNotNull(userNode);
                                userNode.put("title", user.title);
                                userNode.put("image", user.iconUrl);
                                ArrayNode sectionsNode = userNode.putArray("sections");
                                Iterable sections = (Iterable) user.menuSections;
                                // The list is presized from the section count before filling.
                                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
                                for (MenuSection section : (Iterable<MenuSection>) sections) {
                                    // Calling getClass makes a null entry in sections fail with a
                                    // NullPointerException here.
                                    section.getClass();
                                    // Each section becomes its own object node, built through
                                    // SectionJsonBuilder with mode 1.
                                    list.add(JsonHelper.buildObjectNode(new MenuCallbackFunction(section, 1)));
                                }
                                // addAll appends in iteration order, so the JSON array keeps the
                                // sections' order.
                                sectionsNode.addAll(list);
                                userNode.put("titleOpen", user.openLabel);
                                userNode.put("titleClose", user.closeLabel);
                            }
                            // The navigation block has the same shape as the user block. It can
                            // also hold siteSearchForm and footer objects, placed between sections
                            // and titleOpen.
                            if (navigation != null) {
                                ObjectNode navigationNode = node.putObject("navigation");
                                Intrinsics.checkNotNull(navigationNode);
                                navigationNode.put("title", navigation.title);
                                navigationNode.put("image", navigation.iconUrl);
                                ArrayNode sectionsNode = navigationNode.putArray("sections");
                                Iterable sections = (Iterable) navigation.menuSections;
                                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
                                for (MenuSection section : (Iterable<MenuSection>) sections) {
                                    section.getClass();
                                    list.add(JsonHelper.buildObjectNode(new MenuCallbackFunction(section, 1)));
                                }
                                sectionsNode.addAll(list);
                                MenuSearchInput searchForm = navigation.searchInput;
                                if (searchForm != null) {
                                    // The key names here (actionURL, textInputName,
                                    // textInputPlaceholder) are the output contract and differ in
                                    // spelling from the Java field names.
                                    ObjectNode searchFormNode = new ObjectMapper().createObjectNode();
                                    Intrinsics.checkNotNullParameter(searchFormNode, "$this$createObjectNode");
                                    searchFormNode.put("actionURL", searchForm.actionUrl);
                                    searchFormNode.put("textInputName", searchForm.name);
                                    searchFormNode.put("textInputPlaceholder", searchForm.placeholder);
                                    Unit unit = Unit.INSTANCE;
                                    Intrinsics.checkNotNullExpressionValue(searchFormNode, "also(...)");
                                    // set attaches the finished child node under "siteSearchForm"
                                    // on the navigation object.
                                    ObjectNode updatedNode = (ObjectNode) navigationNode.set("siteSearchForm", searchFormNode);
                                }
                                MenuFooter footer = navigation.menuFooter;
                                // The footer object is written only when present, with the keys
                                // html, siteText, siteTextURL and height.
                                if (footer != null) {
                                    ObjectNode footerNode = new ObjectMapper().createObjectNode();
                                    Intrinsics.checkNotNullParameter(footerNode, "$this$createObjectNode");
                                    footerNode.put("html", footer.html);
                                    footerNode.put("siteText", footer.siteText);
                                    footerNode.put("siteTextURL", footer.siteUrl);
                                    footerNode.put("height", footer.height);
                                    Unit unit = Unit.INSTANCE;
                                    Intrinsics.checkNotNullExpressionValue(footerNode, "also(...)");
                                    ObjectNode updatedNode = (ObjectNode) navigationNode.set("footer", footerNode);
                                }
                                navigationNode.put("titleOpen", navigation.openLabel);
                                navigationNode.put("titleClose", navigation.closeLabel);
                            }
                            // writeValueAsString can throw a checked JsonProcessingException, and
                            // the catch below passes it through.
                            result = mapper.writeValueAsString(node);
                            Intrinsics.checkNotNullExpressionValue(result, "writeValueAsString(...)");
                        }
                        return result;
                    }
                default:
                    // A non-FetchSuccess input throws ClassCastException here, which also goes
                    // through rethrow.
                    return ((ApiResult.FetchSuccess) obj).data;
            }
        } catch (Throwable error) {
            // rethrow never returns, so the outer throw exists only to satisfy Java's
            // definite-flow rules for the method's return.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and never checked, so the original throwable
        // propagates as is, with its type and stack trace intact.
        throw (T) thrown;
    }
}
