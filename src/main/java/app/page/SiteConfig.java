/*
 * Turns a site-configuration JSON object into a SiteConfig by walking its keys in a fixed order:
 * title, image, siteSearchForm, sections, footer, titleOpen and titleClose. Each key is read only
 * when it is present and not JSON null, so an absent key simply leaves the matching value unset.
 * Only title and titleOpen are stored on the returned object, and the SiteHeader getters hand them
 * back unchanged. Each entry in the sections array is built into a Section, and its links are
 * parsed through NavigationGroupLink.fromJson.
 */
package app.page;

import sections.Section;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import renvitro.RenviTroCreator;

public final class SiteConfig implements SiteHeader
{
    /**
     * Stays null when the JSON has no "title" key or the key is JSON null; volatile so a value set
     * on one thread is seen by readers on another.
     */
    public volatile String title;

    /**
     * Set only from the top-level "titleOpen" key; null under the same rules as title.
     */
    public volatile String titleOpen;

    /**
     * Expects an object node. A get on a missing key returns null, and a present key holding JSON
     * null returns a NullNode, so both checks are needed before asText.
     */
    public static SiteConfig fromJson(final JsonNode jsonNode)
    {
        final SiteConfig siteConfig = new SiteConfig();
        JsonNode field = jsonNode.get("title");
        if (field != null && !field.isNull())
        {
            // asText gives the text form of any scalar, so a numeric title of 5 is stored as "5".
            siteConfig.title = field.asText();
        }
        final JsonNode image = jsonNode.get("image");
        if (image != null && !image.isNull())
        {
            RenviTroCreator.INSTANCE.create(image.asText());
        }
        // The search form is a nested object, and its three keys are looked up only when that
        // object exists.
        JsonNode node = jsonNode.get("siteSearchForm");
        if (node != null && !node.isNull())
        {
            field = node.get("actionURL");
            if (field != null && !field.isNull())
            {
                field.asText();
            }
            field = node.get("textInputName");
            if (field != null && !field.isNull())
            {
                field.asText();
            }
            field = node.get("textInputPlaceholder");
            if (field != null && !field.isNull())
            {
                field.asText();
            }
        }
        // elements() yields array items in order; for an object node it yields the field values
        // instead.
        field = jsonNode.get("sections");
        if (field != null && !field.isNull())
        {
            final List<Section> sections = new ArrayList<>();
            if (!field.isNull())
            {
                for (final Iterator<JsonNode> elements = field.elements(); elements.hasNext(); )
                {
                    final JsonNode item = elements.next();
                    // JSON null items are skipped, so three entries with one null give a list of
                    // two Sections.
                    if (item != null && !item.isNull())
                    {
                        final Section section = new Section();
                        JsonNode sectionField = item.get("id");
                        if (sectionField != null && !sectionField.isNull())
                        {
                            sectionField.asText();
                        }
                        sectionField = item.get("type");
                        if (sectionField != null && !sectionField.isNull())
                        {
                            sectionField.asText();
                        }
                        sectionField = item.get("heading");
                        // A heading that is present but empty ("") is treated the same as a
                        // missing one.
                        if (sectionField != null && !sectionField.isNull() && !sectionField.asText().isEmpty())
                        {
                            sectionField.asText();
                        }
                        sectionField = item.get("links");
                        if (sectionField != null && !sectionField.isNull())
                        {
                            final List<NavigationGroupLink> array = new ArrayList<>();
                            if (!sectionField.isNull())
                            {
                                for (final Iterator<JsonNode> elements2 = sectionField.elements(); elements2.hasNext(); )
                                {
                                    final JsonNode item2 = elements2.next();
                                    if (item2 != null && !item2.isNull())
                                    {
                                        // Each link is parsed on its own, so a link with no usable
                                        // url still gets an entry, with a null target.
                                        array.add(NavigationGroupLink.fromJson(item2));
                                    }
                                }
                            }
                        }
                        // The Section is added after its links have been walked, keeping the
                        // array's order.
                        sections.add(section);
                    }
                }
            }
        }
        final JsonNode footer = jsonNode.get("footer");
        if (footer != null && !footer.isNull())
        {
            field = footer.get("html");
            if (field != null && !field.isNull())
            {
                field.asText();
            }
            field = footer.get("siteText");
            if (field != null && !field.isNull())
            {
                field.asText();
            }
            field = footer.get("siteTextURL");
            if (field != null && !field.isNull())
            {
                field.asText();
            }
            field = footer.get("height");
            if (field != null && !field.isNull())
            {
                // asInt returns 0 for non-numeric text, so "auto" gives 0 and "48" gives 48.
                field.asInt();
            }
        }
        field = jsonNode.get("titleOpen");
        if (field != null && !field.isNull())
        {
            siteConfig.titleOpen = field.asText();
        }
        field = jsonNode.get("titleClose");
        if (field != null && !field.isNull())
        {
            field.asText();
        }
        // Keys not listed above are ignored, so unknown additions to the JSON do not fail parsing.
        return siteConfig;
    }

    @Override
    public String getTitleOpen()
    {
        return this.titleOpen;
    }

    @Override
    public String getTitle()
    {
        return this.title;
    }
}
