/*
 * Shared comparator that orders Comparable values in descending order; reversed returns the
 * NaturalOrder singleton, so flipping twice lands back here.
 */
package app.ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
  public static final ReverseOrder INSTANCE = new ReverseOrder();
  @Override
  public final int compare(Object obja, Object objb) {
    Comparable a = (Comparable) obja;
    Comparable b = (Comparable) objb;
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    // Swapping the operands flips the order: for 1 and 2, 2.compareTo(1) is positive, so 1 sorts
    // after 2.
    return b.compareTo(a);
  }

  @Override
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>)(Comparator) app.ordering.NaturalOrder.INSTANCE;
  }
}
