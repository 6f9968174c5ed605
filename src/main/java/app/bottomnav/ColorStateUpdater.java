/*
 * Coroutine block that applies a BottomTabBarTheme to the bottom navigation view each time a theme
 * arrives. It sets or clears the background and builds one ColorStateList for both item text and
 * icon tint. invoke makes a fresh instance through create, stores the theme in site and runs
 * invokeSuspend at once, with no suspension point. A null theme clears the background and gives a
 * color list with no entries.
 */
package app.bottomnav;

import android.content.res.ColorStateList;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding.BottomNavigationBinding;

import app.theme.BottomTabBarTheme;

@DebugMetadata(c = "welbemex.kurogo.bottomnavigation.BottomNavigationViewModelBinder$bind$5", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ColorStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object site;
    public final BottomNavigationBinding binding;
    public final ViewBinderAdapter owner;

    public ColorStateUpdater(ViewBinderAdapter viewBinderAdapter, BottomNavigationBinding bottomNavigationBinding, Continuation<? super ColorStateUpdater> continuation2) {
        super(2, (Continuation) continuation2);
        this.owner = viewBinderAdapter;
        this.binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        ColorStateUpdater bottomNavigationViewModelBinder = new ColorStateUpdater(this.owner, this.binding, (Continuation)continuation2);
        // Each emission gets its own instance holding its own value, so concurrent calls do not
        // share site.
        bottomNavigationViewModelBinder.site = object;
        return (Continuation<Unit>)(Continuation)bottomNavigationViewModelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ColorStateUpdater)(Object)this.create((BottomTabBarTheme)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        BottomTabBarTheme site = (BottomTabBarTheme)this.site;
        Integer backgroundColor = site != null ? site.backgroundColor : null;
        BottomNavigationBinding binding = this.binding;
        // A null background color removes the background, so no colour from an earlier theme is
        // left behind.
        if (backgroundColor != null) {
            binding.getRoot().setBackgroundColor(backgroundColor);
        } else {
            binding.getRoot().setBackground(null);
        }

        BottomNavigationView bottomNavigationView = binding.getRoot();
        // Both colours come from primitive fields, so they are null only when the theme itself is
        // null.
        Number itemColor = site != null ? Integer.valueOf(site.selectedItemColor) : null;
        Number itemColor2 = site != null ? Integer.valueOf(site.unselectedItemColor) : null;

        Pair[] statesToColors;
        // Two specific state sets get the selected colour and the empty set gets the unselected
        // colour. The empty set matches every state and ColorStateList takes the first match, so
        // it must stay last.
        Pair pair = itemColor != null ? new Pair(new int[]{16842912}, Integer.valueOf(itemColor.intValue())) : null;
        Pair pressedPair = itemColor != null ? new Pair(new int[]{16842919}, Integer.valueOf(itemColor.intValue())) : null;
        int length = 0;
        Pair defaultPair = itemColor2 != null ? new Pair(new int[0], Integer.valueOf(itemColor2.intValue())) : null;

        Pair[] pairArray = new Pair[]{pair, pressedPair, defaultPair};
        // Null pairs occur only for a null theme, and then all three are null, so the array has
        // either three entries or none.
        pairArray = ArraysKt.filterNotNull(pairArray).toArray(new Pair[0]);
        statesToColors = Arrays.copyOf(pairArray, pairArray.length);
        ArrayList arrayList = new ArrayList(statesToColors.length);
        ArrayList arrayList2 = new ArrayList(statesToColors.length);
        Pair[] itemTint = statesToColors;
        length = ((Object[])itemTint).length;
        int n2 = 0;
        // Splits the pairs into parallel lists of state sets and colours in the same order, so
        // index n of both lists belongs together.
        while (n2 < length) {
            Pair interest = itemTint[n2];
            arrayList.add(interest.getFirst());
            arrayList2.add(interest.getSecond());
            ++n2;
        }
        Object[] objectArray = arrayList.toArray(new int[0][]);
        int[] colors = new int[arrayList2.size()];
        length = arrayList2.size();
        int n3 = 0;
        while (n3 < length) {
            int colorPair = ((Number)arrayList2.get(n3)).intValue();
            colors[n3] = colorPair;
            ++n3;
        }
        // With a theme the entries are: first state set to the selected colour, second state set
        // to the selected colour, any state to the unselected colour.
        ColorStateList colorStateList = new ColorStateList((int[][])objectArray, colors);
        // One list drives both text and icons, so their colours always match.
        bottomNavigationView.setItemTextColor(colorStateList);
        bottomNavigationView.setItemIconTintList(colorStateList);
        return Unit.INSTANCE;
    }
}
