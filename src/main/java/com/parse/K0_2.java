/*
 * Comparator for File values that returns the ordering from ParseKeyValueCache.a; other element
 * types throw ClassCastException.
 */
package com.parse;

import java.io.File;
import java.util.Comparator;

public final class K0_2 implements Comparator {
    @Override public int compare(Object a, Object b) {
        return ParseKeyValueCache.a((File) a, (File) b);
    }
}
