package app.dependencies;

import app.content.ConnectivityMessageViewModel;
import app.content.ContentActionHandler;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.content.MessagingTabFinder;
import navigation.NavigationState;
import navigation.Navigator;
import navigation.TabBarController;
import page.PageState;
import theme.ThemeProvider;
import content.viewmodel.ScreenViewModel;

public interface AppComponents {
    void initialize();

    void refresh();

    ContentActionHandler getContentActionHandler();

    void reset();

    Navigator getNavigator();

    StateFlow<Boolean> getKeyboardVisibility();

    boolean isReady();

    void shutdown();

    PageState getPageState();

    ConnectivityMessageViewModel getConnectivityMessageViewModel();

    MessagingTabFinder getMessagingTabFinder();

    TabBarController getTabBarController();

    NavigationState getNavigationState();

    ThemeProvider getThemeProvider();

    ScreenViewModel getScreenViewModel();

    SharedFlow getEvents();
}
