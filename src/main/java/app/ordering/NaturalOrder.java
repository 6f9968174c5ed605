/*
 * Shared comparator that orders Comparable values in ascending order; reversed hands back the
 * ReverseOrder singleton, so the two switch between each other without creating objects.
 */
package app.ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
  public static final NaturalOrder INSTANCE = new NaturalOrder();
  @Override
  public final int compare(Object obja, Object objb) {
    // Arguments that are not Comparable fail here with ClassCastException; nulls are rejected by
    // the checks below.
    Comparable a = (Comparable) obja;
    Comparable b = (Comparable) objb;
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return a.compareTo(b);
  }

  @Override
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>)(Comparator) app.ordering.ReverseOrder.INSTANCE;
  }
}
