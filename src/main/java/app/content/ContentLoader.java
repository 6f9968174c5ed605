/*
 * The bottom loading spinner of a content screen: show puts a LoadingSnackbar (the bottom_loader
 * layout, animated by its SpinnerAnimator) over the activity's content view, unless one is already
 * shown or queued; hide dismisses it. The spinner goes by itself after the given number of
 * seconds, so a load whose end is never reported cannot leave it on screen.
 */
package app.content;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import snackbar.LoadingSnackbar;

public final class ContentLoader {
    public final Activity activity;
    public LoadingSnackbar snackbar;

    public ContentLoader(Activity activity) {
        this.activity = activity;
    }

    public final void show(int seconds) {
        if (activity.isFinishing()) {
            return;
        }
        LoadingSnackbar current = snackbar;
        if (current != null && current.isShownOrQueued()) {
            return;
        }
        ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
        // bottom loader layout
        View loaderView = LayoutInflater.from(container.getContext()).inflate(2131493024, container, false);
        LoadingSnackbar loader = new LoadingSnackbar(container.getContext(), container, loaderView, new LoadingSnackbar.SpinnerAnimator(loaderView));
        loader.setDuration(seconds * 1000);
        loader.getView().setPadding(0, 0, 0, 0);
        snackbar = loader;
        loader.show();
    }

    public final void hide() {
        LoadingSnackbar current = snackbar;
        if (current != null) {
            current.dismiss();
            snackbar = null;
        }
    }
}
