/*
 * Dismisses a popup window asynchronously: each invoke launches
 * PresentUserMenuCoroutine.DismissPopupCoroutine for the stored popup on the main dispatcher,
 * inside the owner's coroutine scope. MenuActionViewModel takes it as the close item's onClick.
 */
package app.usermenu;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
        // invoke returns right after launching, so the popup can still be showing when it returns.
        // If the owner's scope is already cancelled, the launched coroutine never starts its body.
        BuildersKt.launch(this.$owner.coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new PresentUserMenuCoroutine.DismissPopupCoroutine(this.$popup));
        return Unit.INSTANCE;
    }
}
