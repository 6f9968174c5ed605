package content.viewmodel;

import app.binding.ViewModelActions;
import app.content.ResponseMapper;
import app.dependencies.ContentRequestMapFlow;
import app.dependencies.ResultHandler;
import app.mapping.ThemeMapper;
import app.modal.ModalHandler;
import app.support.ViewModelCallbacks;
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
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NavigationMenuViewModel extends ViewModel {

    public final LiveData headerLive;

    public final LiveData themeLive;
    public final LiveData linkLive;
    public final LiveData footerLive;
    public final MediatorLiveData<List<ViewModel>> menuItemsLive;
    public final LiveData navigationStateLive;
    public final MutableLiveData<Boolean> sectionLoadingLive = new MutableLiveData<>();

    public final MediatorLiveData<NavigationAction> selectedStateLive;
    public final Flow<NavigationMenuResponse> navigationMenuData;

    public final ResultHandler navigator;

    public NavigationMenuViewModel(
            final Flow navigationMenuData,
            final ContentRequestMapFlow navigationStateFlow,
            final ResultHandler navigator) {
        super();

        this.navigationMenuData = navigationMenuData;
        this.navigator = navigator;

        LiveData navigationMenuLive = Transformations.map(
                FlowLiveDataConversions.asLiveData(navigationMenuData), new ResponseMapper(1));

        this.headerLive = Transformations.map(navigationMenuLive, new HeaderMapper(0));

        this.linkLive = Transformations.map(navigationMenuLive, new LinkMapper(0));

        this.footerLive = Transformations.map(navigationMenuLive, new FooterMapper(0));

        this.themeLive = Transformations.map(navigationMenuLive, new ThemeMapper(1));

        this.navigationStateLive = FlowLiveDataConversions.asLiveData(navigationStateFlow);

        MediatorLiveData<NavigationAction> selectedStateMediator = new MediatorLiveData<>();
        selectedStateMediator.addSource(headerLive, new LiveDataObserverWrapper(new NavigationMenuObserver(0, selectedStateMediator, this)));
        selectedStateMediator.addSource(sectionLoadingLive, new LiveDataObserverWrapper(new SelectedObserver(selectedStateMediator, this)));
        this.selectedStateLive = selectedStateMediator;

        MediatorLiveData<List<ViewModel>> menuItemsMediator = new MediatorLiveData<>();
        menuItemsMediator.addSource(themeLive, new LiveDataObserverWrapper(new ModalHandler(1, menuItemsMediator, this)));
        menuItemsMediator.addSource(navigationStateLive, new LiveDataObserverWrapper(new MenuItemsObserver(menuItemsMediator, this)));
        menuItemsMediator.addSource(linkLive, new LiveDataObserverWrapper(new ItemsMapper(menuItemsMediator, this, 0)));
        menuItemsMediator.addSource(footerLive, new LiveDataObserverWrapper(new HeaderLoadingMapper(menuItemsMediator, this)));
        this.menuItemsLive = menuItemsMediator;
    }

    public final List<ViewModel> buildNavigationItems(
            NavigationMenuTheme theme,
            MenuSearchInput search,
            List<MenuSection> linksSection,
            MenuFooter footer) {
        List emptyList = CollectionsKt.emptyList();
        List items = null;

        if (theme != null) {
            SearchViewModel searchVm = search != null
                    ? new SearchViewModel(search, theme, new NavigationOpenLinkHandlerA(
                            1, this, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/kurogo/renvitro/RenviTro;)V", 0))
                    : null;

            MenuFooterViewModel footerVm = null;
            if (footer != null) {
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

            Iterable safeLinksSection = (Iterable) (linksSection != null
                    ? linksSection
                    : emptyList);

            ArrayList linkItems = new ArrayList<>();
            for (MenuSection section : (Iterable<MenuSection>) safeLinksSection) {
                ThemedStringViewModel sectionHeading = new ThemedStringViewModel(
                        section.title,
                        theme
                );

                Iterable links = (Iterable) section.links;
                ArrayList linkVms = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                for (MenuLink link : (Iterable<MenuLink>) links) {
                    linkVms.add(new NavigationMenuLinkViewModel(
                            link,
                            theme,
                            new NavigationOpenLinkHandlerA(
                                    1, this, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/kurogo/renvitro/RenviTro;)V", 0)
                    ));
                }

                CollectionsKt.addAll(linkItems, CollectionsKt.plus((Collection) CollectionsKt.listOf(sectionHeading), linkVms));
            }

            items = CollectionsKt.plus(
                    CollectionsKt.plus(searchItems, linkItems),
                    (Iterable) (footerVm != null
                            ? CollectionsKt.listOf(footerVm)
                            : emptyList)
            );
        }

        return items != null ? items : (List) emptyList;
    }

    public static final NavigationAction combineLoadingStates(NavigationMenuViewModel viewModel, boolean isHolderLink, boolean isLoading) {
        if (isHolderLink && isLoading) {
            return new CloseNavigation(new ViewModelActions(viewModel, 2));
        }

        if (isHolderLink && !isLoading) {
            return new UpNavigation(new ViewModelCallbacks(viewModel, 2));
        }

        return NoNavigation.none;
    }

}
