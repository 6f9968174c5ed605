package content.viewmodel;

import android.text.Html;
import android.text.Spanned;

import androidx.lifecycle.ViewModel;

import renvitro.MutableUrlConfig;
import api.sequencer.MenuFooter;

public final class MenuFooterViewModel extends ViewModel {
    public final boolean clickable;
    public final MenuFooter menuFooter;
    public final Z3.l_2<MutableUrlConfig, M3.m_2> onItemClick;
    public final FooterTheme theme;
    public final Spanned text;
    public final int textColor;

    public MenuFooterViewModel(ThemedMenuFooter themedMenuFooter, Z3.l_2<? super MutableUrlConfig, M3.m_2> onItemClick) {
        Spanned spanned;
        boolean hasUrl;
        this.onItemClick = (Z3.l_2<MutableUrlConfig, M3.m_2>) onItemClick;
        this.menuFooter = themedMenuFooter.menuFooter;
        this.theme = themedMenuFooter.theme;
        String str = themedMenuFooter.menuFooter.siteText;
        if (str != null) {
            spanned = Html.fromHtml(str, 63);
        } else {
            spanned = null;
        }
        this.text = spanned;
        if (this.menuFooter.siteUrl != null) {
            hasUrl = true;
        } else {
            hasUrl = false;
        }
        this.clickable = hasUrl;
        this.textColor = hasUrl ? this.theme.linkColor : this.theme.textColor;
    }
}
