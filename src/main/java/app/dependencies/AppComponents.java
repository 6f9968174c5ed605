/*
 * Declares the object graph the application shares: calls to start, stop, refresh and release it
 * and to ask whether it is ready, accessors for the content and connectivity view models, page
 * state, theme storage, map overlay and push service, and flows for keyboard visibility, events,
 * theme and site configuration.
 */
package app.dependencies;

import analytics.SharedPrefsStore;
import api.sequencer.SiteConfigResponse;
import app.content.ConnectivityMessageViewModel;
import app.content.ContentActionHandler;
import accessibility.PageState;
import app.theme.SiteTheme;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import content.viewmodel.ScreenViewModel;
import renvitro.RenviTro;
import app.presenter.PushService;

public interface AppComponents {
    void start();

    void refresh();

    ContentActionHandler getContentActionHandler();

    void release();

    StateFlow<Boolean> getKeyboardVisibility();

    boolean isReady();

    void stop();

    PageState getPageState();

    ConnectivityMessageViewModel getConnectivityMessageViewModel();

    SharedPrefsStore getThemeProvider();

    ScreenViewModel getScreenViewModel();

    SharedFlow getEvents();

    RenviTro getMapOverlay();

    Flow<SiteTheme> themeSource();

    StateFlow<SiteConfigResponse> siteConfigFlow();

    PushService getPushService();
}
