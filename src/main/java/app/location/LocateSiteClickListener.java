package app.location;

import android.content.DialogInterface;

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
        RenviTro fromString = RenviTroCreator.create(this.url);
        if (fromString != null) {
            String path = fromString.getPath();
            if (path == null || !h4.o_2.m(path, "/kurogo/hello.json")) {
                String path2 = fromString.getPath();
                if (path2 != null) {
                    if (h4.o_2.m(path2, "/kurogo/locatesite.json")) {
                        requestHandler.invoke(new LocateSiteRequest(fromString.getSiteUrl()));
                        return;
                    }
                    return;
                }
                return;
            }
            requestHandler.invoke(new HeadersResponse(fromString.getSiteUrl()));
        }
    }
}
