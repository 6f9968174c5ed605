/*
 * Holds a LocaleList and exposes it through WrappedValue, and delegates equals, hashCode and
 * toString to the list.
 */
package app.compat;

import android.os.LocaleList;

public final class LocaleListWrapper implements WrappedValue {

  public final LocaleList localeList;

  public LocaleListWrapper(LocaleList localeList) {
    this.localeList = localeList;
  }

  @Override
  public Object get() {
    return this.localeList;
  }

  @Override
  public boolean equals(Object other) {
    // Compares the list with the other object's unwrapped value, so the argument must implement
    // WrappedValue or the cast throws.
    return this.localeList.equals(((WrappedValue) other).get());
  }

  @Override
  public int hashCode() {
    return this.localeList.hashCode();
  }

  @Override
  public String toString() {
    return this.localeList.toString();
  }
}
