/*
 * Coroutine block that paints the navigation menu's root view with the heading background color of
 * each theme value it receives. NavigationMenuBinder passes one template instance with a null
 * continuation to collectIn. Each call to invoke then creates a fresh instance holding the emitted
 * value and runs it at once, because the block has no suspension points.
 */
package content.viewmodel;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.theme.NavigationMenuTheme;
import databinding.NavigationMenuBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.NavigationMenuViewModelBinder$bind$1", f = "NavigationMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuBackgroundBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create on the per-call instance; the template instance keeps null here.
    public Object value;
    public final NavigationMenuBinding binding;

    public NavigationMenuBackgroundBinder(NavigationMenuBinding menuBinding, Continuation<? super NavigationMenuBackgroundBinder> continuation) {
        super(2, (Continuation) continuation);

        binding = menuBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value must be a NavigationMenuTheme or null, or the cast throws.
        return ((NavigationMenuBackgroundBinder) (Object) create((NavigationMenuTheme) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NavigationMenuBackgroundBinder binder = new NavigationMenuBackgroundBinder(binding, (Continuation) continuation);
        binder.value = obj;
        return (Continuation<Unit>) (Continuation) binder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int backgroundColor;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        NavigationMenuTheme theme = (NavigationMenuTheme) value;
        View root = binding.root;

        // Without a theme, the color comes from a color resource, resolved with no
        // Resources.Theme.
        if (theme != null) {
            backgroundColor = theme.headingBackgroundColor;
        } else {
            Resources resources = root.getResources();
            backgroundColor = ResourcesCompat.getColor(resources, 2131099721, null);
        }

        root.setBackgroundColor(backgroundColor);
        return Unit.INSTANCE;
    }
}
