/*
 * Orders Scope objects by their scope URI strings using String.compareTo, so the order is
 * case-sensitive and lexicographic by char value.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        return ((Scope) o1).getScopeUri().compareTo(((Scope) o2).getScopeUri());
    }
}
