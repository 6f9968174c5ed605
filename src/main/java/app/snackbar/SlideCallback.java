package app.snackbar;

/**
 * Callback that animates the content of a bottom bar in and out.
 */
public interface SlideCallback {

    void animateIn(int oldTranslationY, int newTranslationY);

    void animateOut(int translationY);
}
