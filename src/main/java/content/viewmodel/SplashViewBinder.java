/*
 * Binds the splash screen to its ScreenTypeViewModel. It first starts pushing system-bar insets
 * into the root's bottom padding through SplashPaddingAction in the given scope. It then sets the
 * message and loading indicator once, based on the screen type. App lock shows neither, login
 * shows a resource string together with the indicator, and the default type shows only the
 * indicator. The type is read a single time, so a later change to the field is not reflected.
 */
package content.viewmodel;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import viewbinding.ViewBindingHelper;
import app.binding.ViewModelBinder;
import databinding.SplashBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class SplashViewBinder implements ViewModelBinder {
    @Override
    public final void bind(CoroutineScope scope, ViewBinding binding, ViewModel viewModel) {
        SplashBinding splashBinding = (SplashBinding) binding;
        ScreenTypeViewModel splashViewModel = (ScreenTypeViewModel) viewModel;
        Intrinsics.checkNotNullParameter(scope, "coroutineScope");
        Intrinsics.checkNotNullParameter(splashBinding, "binding");
        View loadingView = splashBinding.loadingView;
        TextView messageView = splashBinding.messageView;
        Intrinsics.checkNotNullParameter(splashViewModel, "viewModel");
        ConstraintLayout root = splashBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The insets arrive as a flow, so padding can follow later inset changes and not only the
        // first one.
        Flow attached = ScreenInsets.systemBarInsets(root);
        ViewBindingHelper.observeFlow(attached, scope, new SplashPaddingAction(splashBinding, null));
        Context context = root.getContext();
        AuthScreenType type = splashViewModel.type;
        AnimationDrawable drawable = null;
        // Each screen type decides the message text and whether the loading animation runs.
        Pair pair;
        // App lock gives no text and false, so both the message and the loading view end up
        // hidden.
        if (Intrinsics.areEqual(type, AuthScreenType.AppLockType.INSTANCE)) {
            Boolean enabled = Boolean.FALSE;
            pair = new Pair<>(null, enabled);
        } else if (Intrinsics.areEqual(type, AuthScreenType.LoginType.INSTANCE)) {
            String string = context.getString(2131886263);
            Boolean enabled = Boolean.TRUE;
            pair = new Pair<>(string, enabled);
        } else {
            // Any other screen type throws NoWhenBranchMatchedException, so a new type needs its
            // own branch here.
            if (!Intrinsics.areEqual(type, AuthScreenType.DefaultType.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            Boolean enabled = Boolean.TRUE;
            pair = new Pair<>(null, enabled);
        }
        String text = (String) pair.getFirst();
        boolean visible = (Boolean) pair.getSecond();
        messageView.setText(text);
        int gone = 8;
        // The message view takes up no space unless there is text: 0 shows it and 8, the same
        // value as gone, removes it from layout.
        messageView.setVisibility(text != null ? 0 : 8);
        Drawable background = loadingView.getBackground();
        // Only an AnimationDrawable background is started or stopped; any other background just
        // has its view shown or hidden below.
        if (background instanceof AnimationDrawable) {
            drawable = (AnimationDrawable) background;
        }
        if (drawable != null) {
            if (visible) {
                drawable.start();
            } else {
                // App lock stops the animation as well as hiding the loading view.
                drawable.stop();
            }
        }
        loadingView.setVisibility(visible ? 0 : gone);
    }

    @Override
    public final Koin getKoin() {
        // Resolves Koin from the global context, which must already be started when this is
        // called.
        return GlobalContext.INSTANCE.get();
    }
}
