package app.bottomnav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import app.databinding.BottomNavigationBinding;
import app.theme.ThemeColors;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$8", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuBindingCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final BottomNavigationBinding binding;

    public MenuBindingCoroutine(BottomNavigationBinding binding, Continuation<? super MenuBindingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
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
        ResultKt.throwOnFailure(o);
        Pair pair = (Pair) this.value;
        ThemeColors theme = (ThemeColors) pair.getFirst();
        List items = (List) pair.getSecond();
        NavigationBarView view = binding.bottomNavigationView;
        Number badgeBackgroundColorValue;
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
        NavigationBarMenuView menuView = view.menuView;
        Collection itemCollection = (Collection) items;
        if (itemCollection != null && !itemCollection.isEmpty()) {
            Menu menu = view.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                Selection selection = (Selection) CollectionsKt___CollectionsKt.getOrNull(items, i);
                if (selection == null) {
                    selection = Selection.NoneSelection.instance;
                }
                if (Intrinsics.areEqual(selection, Selection.NoneSelection.instance)) {
                    int itemId = item.getItemId();
                    BadgeDrawable badge = menuView.badgeDrawables.get(itemId);
                    if (badge != null) {
                        BadgeState badgeState = badge.state;
                        BadgeState.State state = badgeState.overridingState;
                        Boolean hidden = Boolean.FALSE;
                        state.isVisible = hidden;
                        badgeState.currentState.isVisible = hidden;
                        badge.setVisible(hidden, false);
                    }
                } else {
                    if (!(selection instanceof Selection.ItemSelection)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int itemId = item.getItemId();
                    menuView.getClass();
                    if (itemId == -1) {
                        throw new IllegalArgumentException(itemId + " is not a valid view id");
                    }
                    SparseArray<BadgeDrawable> badgeDrawables = menuView.badgeDrawables;
                    BadgeDrawable badge = badgeDrawables.get(itemId);
                    if (badge == null) {
                        Context context = menuView.getContext();
                        badge = new BadgeDrawable(context, null);
                        badgeDrawables.put(itemId, badge);
                    }
                    TextDrawableHelper textState = badge.textDrawableHelper;
                    BadgeState badgeState = badge.state;
                    if (itemId == -1) {
                        throw new IllegalArgumentException(itemId + " is not a valid view id");
                    }
                    NavigationBarItemView[] itemViews = menuView.buttons;
                    NavigationBarItemView itemView;
                    l1: {
                        if (itemViews != null) {
                            int length = itemViews.length;
                            for (int j = 0; j < length; j++) {
                                itemView = itemViews[j];
                                if (itemView.getId() == itemId) {
                                    break l1;
                                }
                            }
                        }
                        itemView = null;
                    }
                    if (itemView != null) {
                        itemView.setBadge(badge);
                    }
                    int max = Math.max(0, ((Selection.ItemSelection) selection).index);
                    BadgeState.State currentState = badgeState.currentState;
                    if (currentState.number != max) {
                        badgeState.overridingState.number = max;
                        currentState.number = max;
                        textState.textSizeDirty = true;
                        badge.e();
                        badge.h();
                        badge.invalidateSelf();
                    }
                    BadgeState.State state = badgeState.overridingState;
                    Boolean shown = Boolean.TRUE;
                    state.isVisible = shown;
                    badgeState.currentState.isVisible = shown;
                    badge.setVisible(shown, false);
                    if (badgeBackgroundColorValue != null) {
                        int color = badgeBackgroundColorValue.intValue();
                        badgeState.overridingState.backgroundColor = color;
                        badgeState.currentState.backgroundColor = color;
                        ColorStateList list = ColorStateList.valueOf(badgeState.currentState.backgroundColor);
                        MaterialShapeDrawable shapeDrawable = badge.shapeDrawable;
                        if (shapeDrawable.drawableState.c != list) {
                            shapeDrawable.k(list);
                            badge.invalidateSelf();
                        }
                    }
                    if (badgeTextColorValue != null) {
                        int color = badgeTextColorValue.intValue();
                        if (textState.textPaint.getColor() != color) {
                            badgeState.overridingState.badgeTextColor = color;
                            badgeState.currentState.badgeTextColor = color;
                            badge.f();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
