package app.usermenu;

import androidx.lifecycle.ViewModel;

import app.theme.UserMenuTheme;
import app.net.StringUtil;

/**
 * [ViewModel] used to represent a heading in [UserMenuSectionViewModel.sections].
 * This is inserted above the links of each MenuSection that has a heading.
 */
public final class UserMenuHeadingViewModel extends ViewModel {
    public final UserMenuTheme style;
    public final String title;

    public UserMenuHeadingViewModel(String str, UserMenuTheme userMenuTheme) {
        this.style = userMenuTheme;
        this.title = (String) StringUtil.nullIfBlank(str);
    }
}
