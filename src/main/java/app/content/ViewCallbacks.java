/*
 * A one-argument function whose behavior is chosen by kind: kind 0 takes the pipelines list out of
 * a PipelineState, kind 1 lets a NavigationMenuResponse through only when it has menu sections,
 * and any other kind moves a WebView forward in its history.
 */
package app.content;

import android.webkit.WebView;
import api.sequencer.NavigationMenuResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ViewCallbacks implements Function1 {
    public final int kind;

    public ViewCallbacks(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((PipelineState) obj).pipelines;
            case 1:
                NavigationMenuResponse navigationMenuResponse = (NavigationMenuResponse) obj;
                // A null response and one with an empty menuSections list both become null, e.g.
                // zero sections gives null while one section returns the response itself.
                return (navigationMenuResponse == null || ((List) navigationMenuResponse.menuSections).isEmpty()) ? null : navigationMenuResponse;
            default:
                WebView webView = (WebView) obj;
                Intrinsics.checkNotNullParameter(webView, "$this$runOnUiThread");
                // goForward is a WebView call, which Android expects on the UI thread.
                webView.goForward();
                return Unit.INSTANCE;
        }
    }
}
