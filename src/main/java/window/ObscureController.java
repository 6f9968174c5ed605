/*
 * Told by ObscureScreenDialog when the cover attaches, so its owner can go on once the screen is hidden.
 */
package window;

public interface ObscureController {
    void obscure();
}
