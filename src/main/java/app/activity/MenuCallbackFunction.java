/*
 * Implements one Function1 whose behavior depends on kind. Kind 0 treats target as a ModuleActivity
 * and param as a Boolean loading flag; kind 4 treats target as a MenuLink and every other kind as a
 * MenuSection, and fills the ObjectNode param with its data. Both branches return Unit.INSTANCE.
 */
package app.activity;

import app.content.ContentLoader;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;

import welbemex.kurogo.activity.ModuleActivity;

import api.sequencer.MenuLink;
import api.sequencer.MenuSection;
import app.extensions.JsonHelper;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuCallbackFunction implements Function1 {

    public final Object target;
    public final int kind;

    public MenuCallbackFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object invoke(Object param) {
        Lazy lazy;
        switch (kind) {
            case 0 :
                // True shows the lazily created ContentLoader with argument 3 and false hides it;
                // a null param fails on unboxing.
                lazy = ((ModuleActivity) target).contentLoaderLazy;
                Boolean loading = (Boolean) param;
                if (loading) {
                    ((ContentLoader) lazy.getValue()).show(3);
                } else {
                    ((ContentLoader) lazy.getValue()).hide();
                }
                return Unit.INSTANCE;
            case 4 :
                // One menu link, under the keys the menu API sends it with.
                MenuLink link = (MenuLink) target;
                ObjectNode linkNode = (ObjectNode) param;
                linkNode.put("id", link.id);
                linkNode.put("title", link.title);
                linkNode.put("subtitle", link.subtitle);
                linkNode.put("url", link.linkUrl);
                linkNode.put("image", link.iconUrl);
                linkNode.put("imageAlt", link.iconImageDescription);
                return Unit.INSTANCE;
            default :
                // Writes id, type and heading, then a links array with one object per link, each
                // built from a DismissAction of kind 4; a section with two links yields a
                // two-element array in iteration order.
                MenuSection section = (MenuSection) target;
                ObjectNode node = (ObjectNode) param;
                Intrinsics.checkNotNullParameter(node, "$this$createObjectNode");

                node.put("id", section.id);
                node.put("type", section.type);
                node.put("heading", section.heading);
                ArrayNode jsonArray = node.putArray("links");
                Iterable links = (Iterable) section.links;
                // Presized to the link count so filling it never grows the list.
                ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                for (MenuLink newNode : (Iterable<MenuLink>)links) {
                    result.add(JsonHelper.buildObjectNode(new MenuCallbackFunction(newNode, 4)));
                }
                jsonArray.addAll(result);
                return Unit.INSTANCE;

        }
    }
}
