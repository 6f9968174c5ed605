/*
 * Renders one ToolbarConfiguration onto the toolbar each time the combined configuration flow
 * emits: the navigation icon and its content description, focus and page state for the close
 * action, the full menu with icons, badges and click listeners, and the icon tints. The menu is
 * cleared and rebuilt from the list on every emission, so items follow the latest list. Network
 * icons are fetched through Picasso into a ToolbarIconTarget kept on a view tag, and badge
 * drawables are kept on another tag so a later emission can detach them.
 */
package app.toolbar;


import android.content.Context;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import app.databinding.ToolbarBinding;
import app.bottomnav.Selection;
import accessibility.PageState;
import app.theme.TopNavigationBarTheme;
import app.browser.util.CustomTabsPackageResolver;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welbemex.kurogo.views.Toolbar;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$6", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class MenuBindSuspend extends SuspendLambda
        implements Function2<Object, Object, Object> {
    // Configuration for this run, stored by create and read once in invokeSuspend.
    public Object config;
    public final ToolbarBinding binding;
    // Source of the page state that is marked Rendered when the close action is shown.
    public final ToolbarViewModel viewModel;

    public MenuBindSuspend(ToolbarBinding toolbarBinding, ToolbarViewModel toolbarViewModel, Continuation<? super MenuBindSuspend> continuation) {
        super(2, (Continuation)continuation);
        this.binding = toolbarBinding;
        this.viewModel = toolbarViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        MenuBindSuspend menuBindSuspend = new MenuBindSuspend(this.binding, this.viewModel, (Continuation)continuation);
        menuBindSuspend.config = object;
        return (Continuation<Unit>)(Continuation)menuBindSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MenuBindSuspend)(Object)this.create((ToolbarViewModelBinder.ToolbarConfiguration)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Integer zero = 0;
        ResultKt.throwOnFailure(object);
        ToolbarViewModelBinder.ToolbarConfiguration configuration = (ToolbarViewModelBinder.ToolbarConfiguration)this.config;
        NavigationAction navigationAction = configuration.navigationAction;
        List<MenuItemViewModel> menuItemViewModels = configuration.menuItemViewModels;
        TopNavigationBarTheme theme = configuration.topNavigationBarTheme;
        boolean showNavigationButton = configuration.showNavigationButton;
        ToolbarBinding toolbarBinding = this.binding;
        Toolbar toolbar = toolbarBinding.toolbar;
        Toolbar toolbar2 = toolbarBinding.toolbar;
        // Initial icon resource; the close and drawer actions keep it, while the other branches
        // replace it or clear it to null.
        Integer navigationIcon = 2131230909;
        boolean isClose = navigationAction instanceof CloseNavigation;
        ColorFilter filter = null;
        if (!isClose) {
            if (navigationAction instanceof BackNavigation) {
                navigationIcon = 2131230878;
            } else if (navigationAction instanceof UpNavigation) {
                navigationIcon = 2131230978;
            } else if (!(navigationAction instanceof DrawerNavigation)) {
                // Null and the shared NoNavigation.none both mean no icon; any other
                // NavigationAction reaching this branch has no match and throws.
                if (!Intrinsics.areEqual(navigationAction, NoNavigation.none) && navigationAction != null) {
                    throw new NoWhenBranchMatchedException();
                }
                navigationIcon = null;
            }
        }
        // A false flag hides the icon for every action type, close included, though the close
        // branch below still updates page state.
        if (!showNavigationButton) {
            navigationIcon = null;
        }
        Context context = toolbar.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Focus moves to the navigation button only for the close action on a screen whose
        // smallest width is at least 600dp; a 411dp screen gives 0 and skips it.
        int focusNavigation = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 && isClose ? 1 : 0;
        if (navigationIcon == null) {
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(navigationIcon.intValue());
            // Searched only after setNavigationIcon, so the button holding the new icon can be
            // found among the children.
            if (focusNavigation != 0) {
                // Focus the first image button, which holds the navigation icon
                int n = 0;
                while (true) {
                    View childAt;
                    if (n < toolbar.getChildCount()) {
                        int n2 = n + 1;
                        childAt = toolbar.getChildAt(n);
                        // A null child within the counted range is treated as an index error, as
                        // in FocusFirstButtonSuspend.
                        if (childAt == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        if (!(childAt instanceof ImageButton)) {
                            n = n2;
                            continue;
                        }
                    } else {
                        childAt = null;
                    }
                    if (childAt != null) {
                        childAt.setFocusableInTouchMode(true);
                        childAt.requestFocus();
                    }
                    break;
                }
            }
        }
        // Showing the close action marks the page state as Rendered, even when the icon was hidden
        // above.
        if (isClose) {
            PageState pageState = this.viewModel.scope;
            if (pageState != null) {
                MutableStateFlow state = pageState.getCombinedState();
                Object value;
                // Retries compareAndSet until no other writer changed the value in between,
                // swapping only the status and carrying the web content state over.
                while (!state.compareAndSet(value = state.getValue(), ((PageState.PageStateData)value).copy(PageState.PageStateStatus.Rendered.INSTANCE, ((PageState.PageStateData)value).getWebContentState()))) {}
            }
        }
        // Close, back, up and drawer each get their own description resource; null and
        // NoNavigation fall through to 0.
        toolbar2.setNavigationContentDescription(isClose ? 2131886132
                : navigationAction instanceof BackNavigation ? 2131886157 : navigationAction instanceof UpNavigation ? 2131886368 : navigationAction instanceof DrawerNavigation ? 2131886158 : 0);
        CustomTabsPackageResolver.isDarkTheme(theme);
        Intrinsics.checkNotNullParameter(menuItemViewModels, "menuItemViewModels");
        // Clearing first keeps the menu equal to the latest list; without it items would pile up
        // on each emission.
        toolbar2.getMenu().clear();
        for (MenuItemViewModel menuItemViewModel : menuItemViewModels) {
            MenuItem item = toolbar2.getMenu().add(menuItemViewModel.title);
            MenuItemClickHandler clickHandler = new MenuItemClickHandler(menuItemViewModel);
            // The listener delegates to MenuItemClickHandler, which runs the view model's click
            // handler and reports the click as consumed.
            item.setOnMenuItemClickListener(new MenuItemClickListener(clickHandler));
            // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so every item sits on the bar rather than in
            // the overflow menu.
            item.setShowAsAction(2);
            MenuItemViewModel.Icon icon = menuItemViewModel.icon;
            String url = icon.url;
            Selection iconSource = menuItemViewModel.selection;
            int fallbackRes = icon.fallbackRes;
            if (url != null) {
                // Requested size is twice the intrinsic height of a reference drawable; a 48px
                // drawable asks for a 96x96 image.
                int size = toolbar2.getResources().getDrawable(2131230982).getIntrinsicHeight() * 2;
                ToolbarIconTarget target = new ToolbarIconTarget(toolbar2, item);
                toolbar2.getTag(2131296776);
                // The tag keeps the target strongly reachable while loading, as Picasso holds
                // targets weakly; the target clears the tag when done. Only one target fits on the
                // tag, so a later item replaces an earlier one.
                toolbar2.setTag(2131296776, target);
                RequestCreator imageRequest = Picasso.get().load(url);
                // These checks throw before resize when the computed size is negative or zero; a
                // drawable without intrinsic height reports -1, giving -2.
                if (size < 0) {
                    throw new IllegalArgumentException("Width must be positive number or 0.");
                }
                if (size < 0) {
                    throw new IllegalArgumentException("Height must be positive number or 0.");
                }
                if (size == 0 && size == 0) {
                    throw new IllegalArgumentException("At least one dimension has to be positive number.");
                }
                imageRequest.resize(size, size);
                // A fallback of 0 throws for network icons; the fallback is also the placeholder
                // shown until the image arrives.
                if (fallbackRes == 0) {
                    throw new IllegalArgumentException("Placeholder image resource invalid.");
                }
                imageRequest.placeholder(fallbackRes);
                imageRequest.into(target);
            } else {
                // Without a URL the fallback resource is the item's only icon.
                Intrinsics.checkNotNull(item.setIcon(fallbackRes));
            }
            int itemId = item.getItemId();
            Selection.ItemSelection itemSelection;
            // Only an ItemSelection yields a badge; any other selection, null included, removes
            // the stored one.
            if (iconSource instanceof Selection.ItemSelection) {
                itemSelection = (Selection.ItemSelection)iconSource;
            } else {
                itemSelection = null;
            }
            if (itemSelection != null) {
                int index = itemSelection.index;
                Context context1 = toolbar2.getContext();
                BadgeDrawable badgeDrawable = BadgeDrawable.create(context1);
                badgeDrawable.setContentDescriptionQuantityStringsResource(2131755009);
                // The badge number is the selection index, so index 3 shows 3.
                badgeDrawable.setNumber(index);
                toolbar2.getTag(2131296793);
                // Stored so a later emission can find and detach this badge; the tag holds one
                // badge at a time.
                toolbar2.setTag(2131296793, badgeDrawable);
                BadgeUtils.attachBadgeDrawable(badgeDrawable, toolbar2, itemId);
            } else {
                // Detaches the last stored badge from this item's id; the tag itself is left in
                // place.
                BadgeDrawable tag = (BadgeDrawable)toolbar2.getTag(2131296793);
                if (tag != null) {
                    BadgeUtils.detachBadgeDrawable(tag, toolbar2, itemId);
                }
            }
            // The title also serves as the item's accessibility description.
            MenuItemCompat.setContentDescription(item, menuItemViewModel.title);
        }
        Boolean showButton = showNavigationButton;
        Number tintColor;
        if (theme != null) {
            int navbarSecondaryColor = theme.navbarSecondaryColor;
            tintColor = Integer.valueOf(navbarSecondaryColor);
        } else {
            tintColor = null;
        }
        Boolean isTrue = Boolean.TRUE;
        // Tinting needs both a shown navigation button and a non-null theme; otherwise the icon
        // keeps its own colors.
        if (showButton.equals(isTrue) && tintColor != null) {
            int color = tintColor.intValue();
            Drawable icon = toolbar2.getNavigationIcon();
            if (icon != null) {
                icon.setTint(color);
            }
        }
        int overflowColor;
        // The overflow color is one of two fixed color ints, chosen by the theme's dark flag.
        if (Boolean.valueOf(CustomTabsPackageResolver.isDarkTheme(theme)).equals(isTrue)) {
            overflowColor = -16777216;
        } else {
            overflowColor = -1;
        }
        Drawable overflowIcon = toolbar2.getOverflowIcon();
        if (overflowIcon != null) {
            // API 29 and later get a blend-mode filter, older versions the matching PorterDuff
            // filter; both use SRC_ATOP, so the color fills the icon's shape.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(overflowColor, BlendModeCompat.SRC_ATOP);
            } else {
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                if (mode != null) {
                    filter = new PorterDuffColorFilter(overflowColor, mode);
                }
            }
            overflowIcon.setColorFilter(filter);
        }
        return Unit.INSTANCE;
    }
}
