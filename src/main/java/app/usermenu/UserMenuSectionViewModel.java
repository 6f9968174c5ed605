/*
 * Flattens a UserMenuApiResponse into the single ordered list that the popup's RecyclerView shows.
 * For each menu section it adds an optional heading view model followed by one
 * UserMenuLinkViewModel per link. It then appends a close item when showTitle is true and, last,
 * the optional nextSection. All of this happens once in the constructor, and UserMenuSectionBinder
 * submits the resulting sections list to its adapter.
 */
package app.usermenu;

import androidx.lifecycle.ViewModel;

import api.sequencer.MenuLink;
import api.sequencer.MenuSection;
import api.sequencer.UserMenuApiResponse;

import app.actions.LinkAction;
import app.dependencies.ThemeSelectionReference;
import resources.ResourceProvider;
import app.theme.UserMenuTheme;
import app.net.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * [ViewModel] for the user menu list: the section headings and links, an optional close item
 * and an optional trailing view model.
 */
public final class UserMenuSectionViewModel extends ViewModel {
    /**
     * Used only as the close item's onClick, so it matters only when showTitle is true.
     */
    public final ClosePopupAction closeAction;
    public final String menuId;
    public final ViewModel nextSection;
    public final ArrayList<ViewModel> sections;
    public final boolean showTitle;
    public final UserMenuTheme style;
    public final ThemeSelectionReference settings;
    public final ResourceProvider resourceProvider;
    public final UserMenuApiResponse userMenu;

    public UserMenuSectionViewModel(ResourceProvider resourceProvider, UserMenuApiResponse userMenuApiResponse, UserMenuTheme userMenuTheme, boolean showTitle, ThemeSelectionReference settings, ClosePopupAction closePopupAction, ViewModel viewModel) {
        List arrayList;
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenu");
        this.resourceProvider = resourceProvider;
        this.userMenu = userMenuApiResponse;
        this.style = userMenuTheme;
        this.showTitle = showTitle;
        this.settings = settings;
        this.closeAction = closePopupAction;
        this.nextSection = viewModel;
        this.menuId = userMenuApiResponse.title;
        Iterable<MenuSection> menuSections = (Iterable<MenuSection>) userMenuApiResponse.menuSections;
        ArrayList arrayList2 = new ArrayList<>();
        for (MenuSection menuSection : menuSections) {
            UserMenuTheme userMenuTheme2 = this.style;
            // A heading view model is added only when nullIfBlank returns a non-null heading. The
            // heading and the links of a section share the same style.
            String str = (String) StringUtil.nullIfBlank(menuSection.heading);
            UserMenuHeadingViewModel userMenuHeadingViewModel;
            if (str != null) {
                userMenuHeadingViewModel = new UserMenuHeadingViewModel(str, userMenuTheme2);
            } else {
                userMenuHeadingViewModel = null;
            }
            List singletonList = userMenuHeadingViewModel != null ? CollectionsKt.listOf(userMenuHeadingViewModel) : CollectionsKt.emptyList();
            Iterable<MenuLink> iterable = (Iterable<MenuLink>) menuSection.links;
            ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (MenuLink link : iterable) {
                int nextIndex = index + 1;
                // index can only become negative by overflowing int past Integer.MAX_VALUE links,
                // and throwIndexOverflow reports that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                boolean firstWithoutHeading;
                // Only the first link of a section whose heading is null or blank gets showDivider
                // true; later links, and links under a real heading, get false. For sections
                // [heading "Account", links a1, a2] and [no heading, links b1, b2], only b1 gets a
                // divider.
                if (index == 0) {
                    String heading = menuSection.heading;
                    firstWithoutHeading = heading == null || StringsKt.isBlank(heading);
                } else {
                    firstWithoutHeading = false;
                }
                arrayList3.add(new UserMenuLinkViewModel(link, userMenuTheme2, firstWithoutHeading, new LinkAction(2, this, link)));
                index = nextIndex;
            }
            CollectionsKt.addAll(arrayList2, CollectionsKt.plus((Collection) singletonList, (Iterable) arrayList3));
        }
        if (this.showTitle) {
            String str2 = this.userMenu.closeLabel;
            if (str2 == null) {
                // Falls back to a string resource when the response has no close label.
                str2 = this.resourceProvider.getString(2131886159);
            }
            arrayList = CollectionsKt.plus((Collection) arrayList2, new MenuActionViewModel(str2, this.closeAction));
        } else {
            arrayList = arrayList2;
        }
        ViewModel viewModel2 = this.nextSection;
        // Worked example: the two sections above, with the "Account" heading kept, showTitle true
        // and a non-null nextSection, give seven items in this order: heading, a1, a2, b1, b2, the
        // close item, then nextSection.
        this.sections = (ArrayList<ViewModel>) CollectionsKt.plus((Collection) arrayList, (Iterable) (viewModel2 != null ? CollectionsKt.listOf(viewModel2) : CollectionsKt.emptyList()));
    }
}
