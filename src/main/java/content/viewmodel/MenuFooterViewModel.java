/*
 * Works out in advance everything the footer view needs from a ThemedMenuFooter: the footer text
 * parsed as HTML, whether the footer is clickable, and which theme color the text uses. A footer
 * with a siteUrl is clickable and uses linkColor. A footer without one is not clickable and uses
 * textColor.
 */
package content.viewmodel;

import android.text.Html;
import android.text.Spanned;

import androidx.lifecycle.ViewModel;

import renvitro.MutableUrlConfig;
import api.sequencer.MenuFooter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MenuFooterViewModel extends ViewModel {
    public final boolean clickable;
    public final MenuFooter menuFooter;
    public final Function1<MutableUrlConfig, Unit> onItemClick;
    public final FooterTheme theme;
    public final Spanned text;
    public final int textColor;

    public MenuFooterViewModel(ThemedMenuFooter themedMenuFooter, Function1<? super MutableUrlConfig, Unit> onItemClick) {
        Spanned spanned;
        boolean hasUrl;
        this.onItemClick = (Function1<MutableUrlConfig, Unit>) onItemClick;
        this.menuFooter = themedMenuFooter.menuFooter;
        this.theme = themedMenuFooter.theme;
        String str = themedMenuFooter.menuFooter.siteText;
        if (str != null) {
            // A null siteText leaves text null; no empty span is created.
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
