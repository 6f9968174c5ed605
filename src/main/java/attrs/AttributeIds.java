/*
 * Holds a single-element attribute id array as a shared constant.
 */
package attrs;

public final class AttributeIds {
    public static final int[] ids = {2130969580};
}
