/*
 * Combines a user menu response, a navigation menu response and a badge configuration into the
 * toolbar state. Each invoke builds a fresh instance holding the three inputs and runs it at once.
 * The result is a ToolbarState with a title, an icon with an optional photo URL, the badge
 * configuration and a user menu action. The site configuration is read from the initializer's
 * repository at that moment; it is not passed in.
 */
package app.content;

import api.sequencer.NavigationMenuResponse;
import api.sequencer.SiteConfigResponse;
import api.sequencer.UserMenuApiResponse;
import app.bottomnav.BadgeConfiguration;
import app.menu.UserMenuAction;
import app.toolbar.ToolbarState;
import app.url.ContentUrl;
import app.url.ContentUrlParser;
import app.usermenu.UserMenuPresenter;
import app.util.ValueChecks;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.Modo4ContentInitializer$initialize$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class InitializeUserMenuLambda extends SuspendLambda implements Function4<UserMenuApiResponse, NavigationMenuResponse, BadgeConfiguration, Continuation<? super ToolbarState>, Object> {
    public NavigationMenuResponse apiSource;
    public BadgeConfiguration badgeConfiguration;
    public UserMenuApiResponse userMenuResponse;
    public final ContentActionHandler initializer;

    public InitializeUserMenuLambda(ContentActionHandler contentActionHandler, Continuation continuation) {
        super(4, continuation);
        this.initializer = contentActionHandler;
    }

    @Override
    public final Object invoke(final UserMenuApiResponse p, final NavigationMenuResponse p2, final BadgeConfiguration p3, final Continuation<? super ToolbarState> p4) {
        final InitializeUserMenuLambda initializeUserMenuLambda = new InitializeUserMenuLambda(this.initializer, p4);
        initializeUserMenuLambda.userMenuResponse = p;
        initializeUserMenuLambda.apiSource = p2;
        initializeUserMenuLambda.badgeConfiguration = p3;
        return initializeUserMenuLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final UserMenuApiResponse userMenuApiResponse = this.userMenuResponse;
        final NavigationMenuResponse navigationMenuResponse = this.apiSource;
        final BadgeConfiguration badgeConfiguration = this.badgeConfiguration;
        final ContentActionHandler initializer = this.initializer;
        SiteConfigResponse siteConfig = (SiteConfigResponse) initializer.configRepository.siteConfig.getValue();
        UserMenuPresenter userMenuPresenter = initializer.userMenuPresenter;
        // These checks throw if the user menu response, the presenter or the badge configuration
        // is null, so a null input stops the state from being built.
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenuApiResponse");
        Intrinsics.checkNotNullParameter(userMenuPresenter, "userMenuPresenter");
        Intrinsics.checkNotNullParameter(badgeConfiguration, "badgeConfiguration");
        // The first icon value applies only when a site configuration exists and its site's user
        // id is present. A missing configuration or an absent user id gives the second value.
        int icon = siteConfig != null && ValueChecks.isPresent(siteConfig.site.userId) ? 2131230980 : 2131230979;
        String displayName = userMenuApiResponse.displayName;
        // The display name is used when present; otherwise the plain name is used.
        String title = displayName == null ? userMenuApiResponse.name : displayName;
        String photoUrl = userMenuApiResponse.photoUrl;
        ContentUrl contentUrl = ContentUrlParser.parse(photoUrl);
        // When parsing yields null, the icon carries no URL and building the state continues.
        String url = contentUrl != null ? contentUrl.getUrl() : null;
        ToolbarState.Icon toolbarIcon = new ToolbarState.Icon(icon, url);
        // The action is handed the navigation menu, the presenter and the user menu response. The
        // navigation menu is the one input not null-checked here.
        UserMenuAction userMenuAction = new UserMenuAction(navigationMenuResponse, userMenuPresenter, userMenuApiResponse, 1);
        return new ToolbarState(title, toolbarIcon, badgeConfiguration, userMenuAction);
    }
}
