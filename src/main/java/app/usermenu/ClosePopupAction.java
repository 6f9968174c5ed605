package app.usermenu;

import android.widget.PopupWindow;

import app.common.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

/**
 * This is stored as part of [UserMenuSectionViewModel].
 */
public final class ClosePopupAction implements Function0 {
    public final UserMenuKoinComponent $owner;
    public final PopupWindow $popup;

    public ClosePopupAction(UserMenuKoinComponent userMenuKoinComponent, PopupWindow popupWindow) {
        this.$owner = userMenuKoinComponent;
        this.$popup = popupWindow;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(this.$owner.coroutineScope, Dispatchers.getMain(), null,
                new DismissPopupCoroutine(this.$popup, null), 2);
        return Unit.INSTANCE;
    }
}
