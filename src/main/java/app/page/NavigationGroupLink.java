/*
 * Builds one navigation link from a JSON object, reading id, title, subtitle, url, image and
 * imageAlt in turn. Only the url is kept: it is handed to RenviTroCreator, and the resulting RenviTro
 * becomes the link's target.
 */
package app.page;

import com.fasterxml.jackson.databind.JsonNode;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

public final class NavigationGroupLink
{
    /**
     * Null when "url" is missing, is JSON null, or cannot be turned into a RenviTro.
     */
    public RenviTro target;

    public static NavigationGroupLink fromJson(final JsonNode jsonNode)
    {
        final NavigationGroupLink navigationGroupLink = new NavigationGroupLink();
        JsonNode field = jsonNode.get("id");
        if (field != null && !field.isNull())
        {
            field.asText();
        }
        field = jsonNode.get("title");
        if (field != null && !field.isNull())
        {
            field.asText();
        }
        field = jsonNode.get("subtitle");
        if (field != null && !field.isNull())
        {
            field.asText();
        }
        field = jsonNode.get("url");
        if (field != null && !field.isNull())
        {
            RenviTroCreator urlCreator = RenviTroCreator.INSTANCE;
            final String url = field.asText();
            final RenviTro target = urlCreator.create(url);
            // create may return null for a string it does not accept; the check leaves target
            // unset rather than overwriting it with null.
            if (target != null)
            {
                navigationGroupLink.target = target;
            }
        }
        field = jsonNode.get("image");
        if (field != null && !field.isNull())
        {
            RenviTroCreator urlCreator = RenviTroCreator.INSTANCE;
            final String url = field.asText();
            urlCreator.create(url);
        }
        field = jsonNode.get("imageAlt");
        if (field != null && !field.isNull())
        {
            field.asText();
        }
        return navigationGroupLink;
    }
}
