/*
 * Handlers chosen by kind. Kind 0 takes the footer from a navigation menu response, kind 1 resumes
 * a WebView's timers, and kind 2 serialises a locate-site response into JSON with prompt and
 * summary keys. Kind 3 returns the third value of a FetchSuccess, and any other kind builds a
 * FeatureFlag from a map entry. Every Throwable leaves through rethrow unchanged.
 */
package content.viewmodel;

import android.webkit.WebView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.extensions.JsonHelper;
import api.sequencer.ApiResult;
import app.model.FeatureFlag;
import api.sequencer.LocateSiteApiResponse;
import api.sequencer.NavigationMenuResponse;

public final class WebViewJsonMapper implements Function1 {
    public final int kind;

    public WebViewJsonMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0:
                    {
                        NavigationMenuResponse response = (NavigationMenuResponse) obj;
                        return response != null ? response.menuFooter : null;
                    }
                case 1:
                    {
                        WebView view = (WebView) obj;
                        Intrinsics.checkNotNullParameter(view, "$this$createWebViewAndPerformAction");
                        // WebView.resumeTimers acts on all WebViews in the process, not just this
                        // one.
                        view.resumeTimers();
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        LocateSiteApiResponse response = (LocateSiteApiResponse) obj;
                        String json;
                        if (response != null) {
                            ObjectMapper mapper = new ObjectMapper();
                            ObjectNode node = mapper.createObjectNode();
                            Intrinsics.checkNotNull(node);
                            // The prompt map is converted into a JSON node and set under "prompt",
                            // and summary is written as a plain value.
                            node.set("prompt", JsonHelper.toObjectNode((Map) response.promptData));
                            node.put("summary", response.summary);
                            json = mapper.writeValueAsString(node);
                            Intrinsics.checkNotNullExpressionValue(json, "writeValueAsString(...)");
                        } else {
                            // A null response yields null rather than an empty JSON object.
                            json = null;
                        }
                        return json;
                    }
                case 3:
                    return ((ApiResult.FetchSuccess) obj).data;
                default:
                    {
                        // The entry must map a String key to a JsonNode value, or the casts below
                        // throw ClassCastException.
                        Map.Entry entry = (Map.Entry) obj;
                        Intrinsics.checkNotNullParameter(entry, "it");
                        // JsonNode.booleanValue returns false for any node that is not a JSON
                        // boolean, so a text value "true" gives a disabled flag.
                        return new FeatureFlag((String) entry.getKey(), ((JsonNode) entry.getValue()).booleanValue());
                    }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
