/*
 * Wraps a platform LocaleList in a LocaleListWrapper and provides an empty constant and a factory
 * that parses comma-separated language tags. Equality compares the wrapped lists, while hashCode
 * and toString use the list directly. Parsing also triggers the initialization of LocaleConstants,
 * which builds two locales.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Helper for accessing features in {@link LocaleList}.
 */
public final class LocaleListCompat {

  /**
   * An empty locale list: a locale list with no locales.
   */
  public static final LocaleListCompat EMPTY;

  static {
    EMPTY =
        new LocaleListCompat(
            new LocaleListWrapper(
                new LocaleList(new Locale[0])));
  }

  public final LocaleListWrapper wrapper;

  public LocaleListCompat(LocaleListWrapper wrapper) {
    this.wrapper = wrapper;
  }

  /**
   * Constructs a comma-separated language tags into a LocaleList
   */
  public static LocaleListCompat forLanguageTags(String tags) {
    // Null or empty input returns the shared EMPTY instance instead of building a new list.
    if (tags == null || tags.isEmpty()) {
      return LocaleListCompat.EMPTY;
    }

    // The -1 limit keeps trailing empty pieces, so "en," gives two entries, and the second comes
    // from an empty tag.
    final String[] tagsList = tags.split(",", -1);
    final Locale[] localesList = new Locale[tagsList.length];
    for (int i = 0; i < localesList.length; i++) {
      // Reading the constant initializes LocaleConstants
      int defaultIndex = LocaleConstants.DEFAULT_INDEX;
      localesList[i] = Locale.forLanguageTag(tagsList[i]);
    }
    return new LocaleListCompat(
        new LocaleListWrapper(
            new LocaleList(localesList)));
  }

  @Override
  public boolean equals(Object other) {
    // The instanceof test turns down null and other types before the wrapped lists are compared.
    return other instanceof LocaleListCompat
        && this.wrapper.equals(
        ((LocaleListCompat) other)
            .wrapper);
  }

  @Override
  public int hashCode() {
    return this.wrapper.localeList.hashCode();
  }

  @Override
  public String toString() {
    return this.wrapper.localeList.toString();
  }

  /**
   * Locale constants; initializing the class creates the en-XA and ar-XB pseudo-locales.
   */
  public static final class LocaleConstants {

    /**
     * Because it is assigned in the static block and not at its declaration, it is not a
     * compile-time constant, so reading it really triggers class initialization.
     */
    public static final int DEFAULT_INDEX;

    static {
      DEFAULT_INDEX = 0;
      // These locales are built only for the effect of constructing them; the results are
      // discarded.
      new Locale("en", "XA");
      new Locale("ar", "XB");
    }
  }

}
