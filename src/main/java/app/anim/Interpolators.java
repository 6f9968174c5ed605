/*
 * The names are held in a public array, so any caller can change its four entries.
 */
package app.anim;

/**
 * Names of the supported interpolators.
 */
public final class Interpolators {

    public static final String[] INTERPOLATORS = {"standard", "accelerate", "decelerate", "linear"};
}
