/*
 * Handlers chosen by kind. Kind 0 reports whether a page has rendered: Unrendered when there is
 * no page data. Kind 1 parses a JSON string into a CookieItem, logging and returning null
 * on any failure. Other kinds return the first value of a FetchSuccess.
 */
package content.viewmodel;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.internal.Intrinsics;
import app.cookie.CookieItem;
import kotlin.jvm.functions.Function1;
import app.extensions.JsonHelper;
import logging.Logger;
import api.sequencer.ApiResult;
import accessibility.PageState;
import app.content.web.PageData;

public final class CookieParser implements Function1 {
    public final int kind;

    public CookieParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    PageData pageData = (PageData) obj;
                    // A missing page is reported as idle rather than null.
                    return pageData != null ? PageState.PageStateStatus.Rendered.INSTANCE : PageState.PageStateStatus.Unrendered.INSTANCE;
                }
            case 1:
                {
                    String json = (String) obj;
                    // This null check sits outside the try, so a null string propagates instead of
                    // being logged and turned into null.
                    Intrinsics.checkNotNullParameter(json, "it");
                    CookieItem cookie;
                    try {
                        JsonNode node = JsonHelper.parseTree(json);
                        String domainAndPath = JsonHelper.getString("domainAndPath", node);
                        String name = JsonHelper.getString("name", node);
                        String setCookieHeader = JsonHelper.getString("setCookieHeader", node);
                        // All three keys are required. If any one is missing or null, the whole
                        // cookie is rejected.
                        if (domainAndPath == null || name == null || setCookieHeader == null) {
                            throw new Exception("Null value when trying to create CookieItem");
                        }
                        cookie = new CookieItem(domainAndPath, name, setCookieHeader);
                    } catch (Throwable e) {
                        Logger.INSTANCE.error(e, "Error creating CookieItem from JSON");
                        cookie = null;
                    }
                    return cookie;
                }
            default:
                // Unlike kind 1, this path has no catch, so a wrong input type throws
                // ClassCastException to the caller.
                return ((ApiResult.FetchSuccess) obj).data;
        }
    }
}
