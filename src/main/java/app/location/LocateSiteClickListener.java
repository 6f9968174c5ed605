/*
 * Handles a click on a site choice. It parses the stored URL and, depending on the path, sends the
 * site URL derived from it to the controller's onSite handler. A path containing hello.json yields
 * a HeadersResponse, and one containing locatesite.json yields a LocateSiteRequest.
 */
package app.location;

import android.content.DialogInterface;

import kotlin.text.StringsKt;

import api.sequencer.HeadersResponse;
import api.sequencer.LocateSiteRequest;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import app.dependencies.RequestHandler;

public final class LocateSiteClickListener implements DialogInterface.OnClickListener {
    public final LocateSiteController controller;
    public final String url;

    public LocateSiteClickListener(LocateSiteController locateSiteController, String str) {
        this.controller = locateSiteController;
        this.url = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        RequestHandler requestHandler = this.controller.onSite;
        RenviTroCreator.INSTANCE.getClass();
        // If the URL cannot be parsed, create yields null and nothing is sent.
        RenviTro fromString = RenviTroCreator.create(this.url);
        if (fromString != null) {
            String path = LocateSiteUrls.path(fromString);
            // The hello.json test comes first and is a case-sensitive substring match, so it wins
            // when a path contains both names.
            if (path == null || !StringsKt.contains(path, "/kurogo/hello.json", false)) {
                String path2 = LocateSiteUrls.path(fromString);
                if (path2 != null) {
                    if (StringsKt.contains(path2, "/kurogo/locatesite.json", false)) {
                        requestHandler.invoke(new LocateSiteRequest(LocateSiteUrls.siteUrl(fromString)));
                        return;
                    }
                    // A path that matches neither name is ignored.
                    return;
                }
                // A null path is ignored as well.
                return;
            }
            requestHandler.invoke(new HeadersResponse(LocateSiteUrls.siteUrl(fromString)));
        }
    }
}
