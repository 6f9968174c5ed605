/*
 * One shared instance stands for a menu result that carries no content.
 */
package api.sequencer;

public final class EmptyMenuResponse extends ApiResultBase {
    public static final EmptyMenuResponse INSTANCE = new EmptyMenuResponse();
}
