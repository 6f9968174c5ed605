/*
 * Applies badge state to the bottom navigation menu each time a combined theme-and-selection value
 * arrives. create stores the emitted Pair in a fresh instance sharing the same binding, and invoke
 * runs create and then invokeSuspend. invokeSuspend walks the menu by position, matching each item
 * with the selection at the same index. Items whose selection is missing or NoneSelection have any
 * existing badge hidden, while ItemSelection items get a visible numbered badge, tinted from the
 * theme when one is present.
 */
package app.bottomnav;

import android.view.Menu;
import android.view.MenuItem;

import app.databinding.BottomNavigationBinding;
import app.theme.BottomTabBarTheme;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$8", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuBindingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the Pair emitted to this invocation; create sets it before invokeSuspend reads it.
    public Object value;
    public final BottomNavigationBinding binding;

    public MenuBindingCoroutine(BottomNavigationBinding binding, Continuation<? super MenuBindingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per emission keeps each value's state separate while reusing the
        // binding.
        MenuBindingCoroutine coroutine = new MenuBindingCoroutine(binding, (Continuation) completion);
        coroutine.value = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((MenuBindingCoroutine) (Object) create((Pair) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(o);
        Pair pair = (Pair) this.value;
        BottomTabBarTheme theme = (BottomTabBarTheme) pair.getFirst();
        List items = (List) pair.getSecond();
        NavigationBarView view = binding.bottomNavigationView;
        Number badgeBackgroundColorValue;
        // A null theme leaves both colors null, so badge colors are not touched and keep whatever
        // they had.
        if (theme != null) {
            int badgeBackgroundColor = theme.badgeBackgroundColor;
            badgeBackgroundColorValue = new Integer(badgeBackgroundColor);
        } else {
            badgeBackgroundColorValue = null;
        }
        Number badgeTextColorValue;
        if (theme != null) {
            int badgeTextColor = theme.badgeTextColor;
            badgeTextColorValue = new Integer(badgeTextColor);
        } else {
            badgeTextColorValue = null;
        }
        Collection itemCollection = (Collection) items;
        // A null or empty list skips the loop entirely, so badges keep their previous state rather
        // than being hidden.
        if (itemCollection != null && !itemCollection.isEmpty()) {
            Menu menu = view.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                // Positions past the end of the list fall back to NoneSelection; for example, a
                // two-entry list on a four-item menu hides the badges on items 2 and 3.
                Selection selection = (Selection) CollectionsKt.getOrNull(items, i);
                if (selection == null) {
                    selection = Selection.NoneSelection.INSTANCE;
                }
                if (Intrinsics.areEqual(selection, Selection.NoneSelection.INSTANCE)) {
                    int itemId = item.getItemId();
                    // Uses getBadge rather than getOrCreateBadge, so an item that never had a
                    // badge does not gain one just to hide it.
                    BadgeDrawable badge = view.getBadge(itemId);
                    if (badge != null) {
                        badge.setVisible(false);
                    }
                } else {
                    // Selection is expected to have only these two cases; any other subtype
                    // throws.
                    if (!(selection instanceof Selection.ItemSelection)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int itemId = item.getItemId();
                    BadgeDrawable badge = view.getOrCreateBadge(itemId);
                    // Negative indices clamp to zero, so -2 shows 0 while 5 shows 5.
                    int max = Math.max(0, ((Selection.ItemSelection) selection).index);
                    // Skips setNumber when the count is unchanged, avoiding a redundant badge
                    // update.
                    if (badge.getNumber() != max) {
                        badge.setNumber(max);
                    }
                    badge.setVisible(true);
                    if (badgeBackgroundColorValue != null) {
                        int color = badgeBackgroundColorValue.intValue();
                        badge.setBackgroundColor(color);
                    }
                    if (badgeTextColorValue != null) {
                        int color = badgeTextColorValue.intValue();
                        badge.setBadgeTextColor(color);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
