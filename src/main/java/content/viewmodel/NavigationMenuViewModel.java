/*
 * Turns a stream of navigation menu responses into the LiveData the menu observes. The response
 * flow becomes one LiveData, which ResponsePart splits into four parts: whether there is a menu,
 * the search form, the sections and the footer. A MediatorLiveData rebuilds the flat item list
 * from those parts and the theme through buildNavigationItems. A Boolean, sectionLoadingLive, is
 * set by DrawerToggle and cleared by the link handlers before they navigate, and selectedStateLive
 * takes it and headerLive as sources. Several fields are the same LiveData under a second name, so
 * observing either one sees the same values.
 */
package content.viewmodel;

import app.dependencies.ContentRequestMapFlow;
import app.dependencies.ResultHandler;
import app.theme.NavigationMenuTheme;
import app.toolbar.CloseNavigation;
import app.toolbar.NavigationAction;
import app.toolbar.NoNavigation;
import app.toolbar.UpNavigation;
import api.sequencer.MenuFooter;
import api.sequencer.MenuLink;
import api.sequencer.MenuSearchInput;
import api.sequencer.MenuSection;
import api.sequencer.NavigationMenuResponse;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NavigationMenuViewModel extends ViewModel {

    /**
     * True when the response has a non-empty section list or a search form, and false for a null
     * response.
     */
    public final LiveData headerLive;

    /**
     * themeLive, and theme below, are the same LiveData as navigationStateLive; ItemsRebuild reads
     * its value as a NavigationMenuTheme or null.
     */
    public final LiveData themeLive;
    public final LiveData linkLive;
    public final LiveData footerLive;
    public final MediatorLiveData<List<ViewModel>> menuItemsLive;
    public final LiveData navigationStateLive;
    /**
     * Starts with no value, so getValue returns null until DrawerToggle or a link handler sets it;
     * setValue must be called on the main thread.
     */
    public final MutableLiveData<Boolean> sectionLoadingLive = new MutableLiveData<>();

    public final MediatorLiveData<NavigationAction> selectedStateLive;

    /** The menu's parts as the item list is built from them, and whether the site has a menu at all. */
    public final LiveData theme;
    public final LiveData searchForm;
    public final LiveData sections;
    public final LiveData footer;
    public final LiveData<Boolean> primaryFlag;
    public final LiveData<Boolean> secondaryFlag;
    /** The drawer can be opened only while there is a menu to show. */
    public final LiveData<Boolean> drawerLockLive;
    public final Flow<NavigationMenuResponse> navigationMenuData;

    public final ResultHandler navigator;

    public NavigationMenuViewModel(
            final Flow navigationMenuData,
            final ContentRequestMapFlow navigationStateFlow,
            final ResultHandler navigator) {
        super();

        this.navigationMenuData = navigationMenuData;
        this.navigator = navigator;

        // asLiveData collects the flow only while the resulting LiveData has active observers, and
        // each map below likewise runs only while it is observed.
        LiveData navigationMenuLive = FlowLiveDataConversions.asLiveData(navigationMenuData);

        this.headerLive = Transformations.map(navigationMenuLive, new ResponsePart(0));

        this.linkLive = Transformations.map(navigationMenuLive, new ResponsePart(2));

        this.footerLive = Transformations.map(navigationMenuLive, new ResponsePart(3));

        this.navigationStateLive = FlowLiveDataConversions.asLiveData(navigationStateFlow);

        this.themeLive = this.navigationStateLive;

        this.theme = this.themeLive;
        this.searchForm = Transformations.map(navigationMenuLive, new ResponsePart(1));
        this.sections = this.linkLive;
        this.footer = this.footerLive;
        this.primaryFlag = this.headerLive;
        this.secondaryFlag = this.sectionLoadingLive;
        this.drawerLockLive = this.headerLive;

        MediatorLiveData<NavigationAction> selectedStateMediator = new MediatorLiveData<>();
        selectedStateMediator.addSource(headerLive, new LiveDataObserverWrapper(new ViewUpdater(0, selectedStateMediator, this)));
        selectedStateMediator.addSource(sectionLoadingLive, new LiveDataObserverWrapper(new ToggleUpdater(selectedStateMediator, this)));
        this.selectedStateLive = selectedStateMediator;

        // MediatorLiveData.addSource throws when a LiveData already added is added again with an
        // unequal observer. Because of the aliases above, adding both themeLive and theme, for
        // example, would throw; LiveDataObserverWrapper decides equality by the wrapped function.
        MediatorLiveData<List<ViewModel>> menuItemsMediator = new MediatorLiveData<>();
        // Each ItemsRebuild ignores the value it receives and rereads all four parts, so it does
        // not matter which source fired.
        menuItemsMediator.addSource(searchForm, new LiveDataObserverWrapper(new ItemsRebuild(menuItemsMediator, this)));
        menuItemsMediator.addSource(sections, new LiveDataObserverWrapper(new ItemsRebuild(menuItemsMediator, this)));
        menuItemsMediator.addSource(footerLive, new LiveDataObserverWrapper(new ContentListUpdater(menuItemsMediator, this)));
        menuItemsMediator.addSource(themeLive, new LiveDataObserverWrapper(new MenuListUpdater(menuItemsMediator, this)));
        this.menuItemsLive = menuItemsMediator;
    }

    /**
     * Returns an empty list when theme is null, whatever the other parts hold. Otherwise the order
     * is the search item if any, then each section's heading followed by its links, then the
     * footer item if any. Example: a search form, sections with 2 and 0 links and no footer give
     * search, heading, link, link, heading, which is five items.
     */
    public final List<ViewModel> buildNavigationItems(
            NavigationMenuTheme theme,
            MenuSearchInput search,
            List<MenuSection> linksSection,
            MenuFooter footer) {
        List emptyList = CollectionsKt.emptyList();
        List items = null;

        if (theme != null) {
            // The search item and each link use NavigationOpenLinkHandlerA, and the footer uses
            // NavigationOpenLinkHandlerB; both clear sectionLoadingLive and then pass the link to
            // navigator.
            SearchViewModel searchVm = search != null
                    ? new SearchViewModel(search, theme, new NavigationOpenLinkHandlerA(
                            1, this, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/kurogo/renvitro/RenviTro;)V", 0))
                    : null;

            MenuFooterViewModel footerVm = null;
            if (footer != null) {
                // The footer gets its own FooterTheme, built from three of the theme's colors:
                // heading background, link and footer text.
                footerVm = new MenuFooterViewModel(
                        new ThemedMenuFooter(footer, new FooterTheme(
                                theme.headingBackgroundColor,
                                theme.linkColor,
                                theme.footerTextColor
                        )),
                        new NavigationOpenLinkHandlerB(
                                1, this, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/kurogo/renvitro/RenviTro;)V", 0)
                );
            }

            Collection searchItems = (Collection) (searchVm != null
                    ? CollectionsKt.listOf(searchVm)
                    : emptyList);

            // A null section list counts as empty, which yields no headings or links.
            Iterable safeLinksSection = (Iterable) (linksSection != null
                    ? linksSection
                    : emptyList);

            ArrayList linkItems = new ArrayList<>();
            for (MenuSection section : (Iterable<MenuSection>) safeLinksSection) {
                ThemedStringViewModel sectionHeading = new ThemedStringViewModel(
                        section.heading,
                        theme
                );

                // Each section's links must not be null, since the loop below iterates them.
                Iterable links = (Iterable) section.links;
                // collectionSizeOrDefault presizes the list to the links' size when they are a
                // Collection, and to 10 otherwise.
                ArrayList linkVms = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                for (MenuLink link : (Iterable<MenuLink>) links) {
                    linkVms.add(new NavigationMenuLinkViewModel(
                            link,
                            theme,
                            new NavigationOpenLinkHandlerA(
                                    1, this, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/kurogo/renvitro/RenviTro;)V", 0)
                    ));
                }

                // Appends the heading and then its links, keeping each section's items together
                // and in response order.
                CollectionsKt.addAll(linkItems, CollectionsKt.plus((Collection) CollectionsKt.listOf(sectionHeading), linkVms));
            }

            items = CollectionsKt.plus(
                    CollectionsKt.plus(searchItems, linkItems),
                    (Iterable) (footerVm != null
                            ? CollectionsKt.listOf(footerVm)
                            : emptyList)
            );
        }

        // items is null only when theme was null.
        return items != null ? items : (List) emptyList;
    }

    /**
     * Maps the two flags to the toolbar's navigation action. A holder link while loading gives
     * CloseNavigation, whose action sets sectionLoadingLive to false. A holder link while not
     * loading gives UpNavigation, whose action sets it to true. Without a holder link the result
     * is NoNavigation.none, whatever isLoading is.
     */
    public static final NavigationAction combineLoadingStates(NavigationMenuViewModel viewModel, boolean isHolderLink, boolean isLoading) {
        if (isHolderLink && isLoading) {
            return new CloseNavigation(new DrawerToggle(viewModel, false));
        }

        if (isHolderLink && !isLoading) {
            return new UpNavigation(new DrawerToggle(viewModel, true));
        }

        return NoNavigation.none;
    }

    /** One part of the menu response, by kind: 0 whether there is a menu, 1 search form, 2 sections, 3 footer. */
    public static final class ResponsePart implements Function1 {
        public final int kind;

        public ResponsePart(int kind) {
            this.kind = kind;
        }

        @Override
        public final Object invoke(Object obj) {
            // The response may be null; every kind then yields null except kind 0, which yields
            // false.
            NavigationMenuResponse response = (NavigationMenuResponse) obj;
            switch (this.kind) {
                case 0:
                    {
                        if (response == null) {
                            return Boolean.FALSE;
                        }
                        // Example: an empty section list with no search form gives false, while
                        // one section, or a search form alone, gives true.
                        boolean hasSections = response.menuSections != null && !((List) response.menuSections).isEmpty();
                        return hasSections || response.searchInput != null;
                    }
                case 1:
                    return response != null ? response.searchInput : null;
                case 2:
                    return response != null ? response.menuSections : null;
                // Covers kind 3 and any other kind not matched above.
                default:
                    return response != null ? response.menuFooter : null;
            }
        }
    }

    /** Rebuilds the item list from the view model's current theme, search form, sections and footer. */
    public static final class ItemsRebuild implements Function1 {
        public final MediatorLiveData liveData;
        public final NavigationMenuViewModel viewModel;

        public ItemsRebuild(MediatorLiveData liveData, NavigationMenuViewModel viewModel) {
            this.liveData = liveData;
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            NavigationMenuViewModel viewModel = this.viewModel;
            // Parts not yet emitted read as null, and a null theme makes the list empty.
            liveData.setValue(viewModel.buildNavigationItems((NavigationMenuTheme) viewModel.theme.getValue(),
                    (MenuSearchInput) viewModel.searchForm.getValue(), (List) viewModel.sections.getValue(),
                    (MenuFooter) viewModel.footer.getValue()));
            return Unit.INSTANCE;
        }
    }

    /** The toolbar's navigation button: opens or closes the drawer. */
    public static final class DrawerToggle implements Function0 {
        public final NavigationMenuViewModel viewModel;
        public final boolean open;

        public DrawerToggle(NavigationMenuViewModel viewModel, boolean open) {
            this.viewModel = viewModel;
            this.open = open;
        }

        @Override
        public final Object invoke() {
            // Observers of sectionLoadingLive, including selectedStateLive through its source, see
            // the new flag; this must run on the main thread.
            viewModel.sectionLoadingLive.setValue(open);
            return Unit.INSTANCE;
        }
    }
}
