/*
 * Handles a click on a site choice dialog. It parses the stored URL and routes the result through
 * the controller. A content URL becomes a ContentRequest sent to onResult. Otherwise the path
 * decides what goes to onSite: a path containing hello.json sends a HeadersResponse, and a path
 * containing locatesite.json sends a LocateSiteRequest.
 */
package app.location;

import app.content.ContentRequest;

import android.content.DialogInterface;

import kotlin.text.StringsKt;

import api.sequencer.HeadersResponse;
import api.sequencer.LocateSiteRequest;

import app.network.HttpRequestParams;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import app.dependencies.RequestHandler;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final LocateSiteController controller;
    public final String url;

    public DialogClickListener(LocateSiteController locateSiteController, String str) {
        this.controller = locateSiteController;
        this.url = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LocateSiteController locateSiteController = this.controller;
        RequestHandler requestHandler = locateSiteController.onSite;
        RenviTroCreator.INSTANCE.getClass();
        String url = this.url;
        // create yields null for a URL it cannot turn into a RenviTro, and then the click does
        // nothing.
        RenviTro fromString = RenviTroCreator.create(url);
        if (fromString != null) {
            // The content check runs first, so a content URL never reaches the path checks below.
            if (LocateSiteUrls.isContentUrl(fromString)) {
                locateSiteController.onResult.invoke(new ContentRequest(fromString, new HttpRequestParams(url, null, null, 30), null, null, null, 124));
                return;
            }
            String path = LocateSiteUrls.path(fromString);
            // The match is a case-sensitive substring test, and hello.json is tested first, so a
            // path containing both names is treated as hello.
            if (path != null && StringsKt.contains(path, "/kurogo/hello.json", false)) {
                // Both requests sent from this listener carry null, whereas
                // LocateSiteClickListener passes the site URL.
                requestHandler.invoke(new HeadersResponse(null));
                return;
            }
            String path2 = LocateSiteUrls.path(fromString);
            // Any other path, or a null one, falls through with no action.
            if (path2 != null && StringsKt.contains(path2, "/kurogo/locatesite.json", false)) {
                requestHandler.invoke(new LocateSiteRequest(null));
            }
        }
    }
}
