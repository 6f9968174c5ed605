/*
 * Exposes one shared Marker instance as a static constant.
 */
package app.holder;

public final class Holder<R> {
  public static final Marker stateHolder = new Marker<>();

  public static final class Marker<R> {}
}
