/*
 * Parses a link's URL with RenviTroCreator and builds a ContentRequest with APP origin only when
 * parsing yields a non-null URL value. onClickMenuLink routes that request to logoutHandler with
 * false as the second argument. A link that cannot be resolved is dropped without any callback or
 * error.
 */
package app.usermenu;

import api.sequencer.MenuLink;

import app.content.ContentRequest;
import app.dependencies.ForwardToHandlerG;
import app.dependencies.ModuleUpdateReference;

import app.network.HttpRequestParams;

import java.util.Set;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/** Turns a user menu `MenuLink` into a content request and passes it to the given callback. */
public final class UserMenuLinkResolver {
    public final ForwardToHandlerG sessionStore;
    public final ForwardToHandlerG accountStore;
    public final ModuleUpdateReference logoutHandler;
    public final Set<String> loginActionKeys;

    public UserMenuLinkResolver(ForwardToHandlerG sessionStore,
            ForwardToHandlerG accountStore, ModuleUpdateReference logoutHandler) {
        this.sessionStore = sessionStore;
        this.accountStore = accountStore;
        this.logoutHandler = logoutHandler;
        this.loginActionKeys = SetsKt.setOf(new String[]{"_kurogo_login_login", "_kurogo_login_logout"});
    }

    /**
     * Static and stateless, so the callback alone decides what happens to the request. Nothing is
     * invoked when linkUrl is null, when create returns null, or when the parsed value's getUrl is
     * null.
     */
    public static void resolveMenuLink(MenuLink link, Function1 openRequest) {
        String linkUrl = link.linkUrl;
        RenviTro url = null;
        if (linkUrl != null) {
            url = RenviTroCreator.create(linkUrl);
        }
        ContentRequest request = null;
        if (url != null) {
            String value = url.getUrl() != null ? url.getUrl().toString() : null;
            if (value != null) {
                request = new ContentRequest(url,
                        new HttpRequestParams(value, null, null, 30),
                        null, null, ContentRequest.Origin.APP, 92);
            }
        }
        if (request != null) {
            openRequest.invoke(request);
        }
    }

    // A tapped link opens its page in the active tab's content stack.
    public final void onClickMenuLink(MenuLink link) {
        // The lambda discards any result and returns Unit, because Function1 must return a value.
        resolveMenuLink(link, request -> {
            this.logoutHandler.invoke((ContentRequest) request, false);
            return kotlin.Unit.INSTANCE;
        });
    }
}
