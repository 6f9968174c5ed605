/*
 * One shared sentinel instance that marks a lazily computed slot with no value yet.
 */
package app.kotlin;

public final class Uninitialized {
    public static final Uninitialized UNINITIALIZED = new Uninitialized();
}
