/*
 * Forwards a MutableUrlConfig to the owner's actionHandler and then dismisses the popup, both
 * synchronously on the calling thread.
 */
package app.usermenu;

import android.widget.PopupWindow;

import renvitro.MutableUrlConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a URL config to the owner's action handler, then dismisses the popup. */
public final class PopupDismissAction implements Function1 {
    public final UserMenuKoinComponent $owner;
    public final PopupWindow $popup;

    public PopupDismissAction(UserMenuKoinComponent userMenuKoinComponent, PopupWindow popupWindow) {
        this.$owner = userMenuKoinComponent;
        this.$popup = popupWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableUrlConfig config = (MutableUrlConfig) obj;
        // The handler runs before dismiss, so the popup is still open while the handler works. If
        // the handler throws, the popup is not dismissed.
        this.$owner.actionHandler.invoke(config);
        this.$popup.dismiss();
        return Unit.INSTANCE;
    }
}
