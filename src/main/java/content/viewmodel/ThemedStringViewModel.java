/*
 * Holds a heading title and its theme. The title is passed through StringUtil.nullIfBlank before
 * it is stored, so the view sees that result, not the raw string.
 */
package content.viewmodel;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedStringViewModel extends ViewModel {
    public final app.theme.NavigationMenuTheme theme;
    public final String title;

    public ThemedStringViewModel(String str, app.theme.NavigationMenuTheme navigationMenuTheme) {
        Intrinsics.checkNotNullParameter(navigationMenuTheme, "theme");
        this.theme = navigationMenuTheme;
        this.title = (String) app.net.StringUtil.nullIfBlank(str);
    }
}
