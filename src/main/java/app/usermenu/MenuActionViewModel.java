/*
 * Holds the label and click callback of the menu's close item, which UserMenuSectionViewModel
 * appends after the links when showTitle is true.
 */
package app.usermenu;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is stored as part of [UserMenuSectionViewModel].
 */
public final class MenuActionViewModel extends ViewModel {
    public final String title;
    public final Function0<Unit> onClick;

    public MenuActionViewModel(String str, ClosePopupAction closePopupAction) {
        // Both values are required, and a null for either throws before any field is set.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(closePopupAction, "onClick");
        this.title = str;
        this.onClick = closePopupAction;
    }
}
