/*
 * Holds slash-trimming helpers and a version parser with a comparator built on it for dotted
 * version strings.
 */
package app.navigation;

import java.util.Comparator;

import timber.log.Timber;

/**
 * Helper functions to deal with URL variants or versions.
 */
public final class UrlCodec {

    /**
     * Strips slash runs at both ends, so "//a/b/" becomes "a/b"; trimTrailingSlashes is the one
     * that leaves the front alone.
     */
    public static String trimLeadingSlashes(String s) {
        return s.replaceFirst("^[/]+", "").replaceFirst("[/]+$", "");
    }

    public static String trimTrailingSlashes(String s) {
        return s.replaceFirst("[/]+$", "");
    }

    /**
     * Parses a String of at most 4 integer parts delimited 0-9.0-9 etc. into an array of "parts",
     * stopping at the first character that is neither a digit nor a dot, or after 4 version parts.
     */
    public static int[] parseVersion(String s) {
        // Missing parts stay zero, so "1.2" yields {1,2,0,0}.
        int[] parts = {0, 0, 0, 0};
        int curr = 0;
        for (int i = 0; i < s.length(); i++) {
            char part = s.charAt(i);
            // Digits accumulate in base ten, so "10.3b" yields {10,3,0,0} and parsing stops at
            // 'b'.
            if (part >= '0' && part <= '9') {
                parts[curr] *= 10;
                parts[curr] += Character.getNumericValue(part);
            } else if (part == '.') {
                // A fourth dot ends parsing, so "1.2.3.4.5" yields {1,2,3,4}.
                if (++curr >= 4) {
                    break;
                }
            } else {
                break;
            }
        }
        return parts;
    }

    public static final Comparator<String> VERSION_COMPARATOR = new Comparator<String>() {

        @Override
        public int compare(String o1, String o2) {
            // Leading non-digits are dropped first, so "v1.2" compares as "1.2".
            int[] parts1 = parseVersion(o1.replaceFirst("^[^0-9]+", ""));
            int[] parts2 = parseVersion(o2.replaceFirst("^[^0-9]+", ""));

            for (int i = 0, l = Math.min(4, 4); i < l; i++) {
                // The order is descending: a greater first version returns -1, so sorting with
                // this comparator puts the newest version first.
                if (parts1[i] > parts2[i]) {
                    return -1;
                } else if (parts1[i] < parts2[i]) {
                    return 1;
                }
            }

            return 0;
        }
    };

    /**
     * Takes 2 versions in format 0.1.2.3 and returns -1 if lhs > rhs, 0 of lhs = rhs, 1 if lhs < rhs.
     */
    public static int compareVersions(String lhs, String rhs) {
        // If either side is null, the two are treated as equal.
        if (lhs == null || rhs == null) {
            Timber.e("problem with version compare? LHS: " + (lhs == null) + " rhs " + (rhs == null), new Object[0]);
            return 0;
        }
        return VERSION_COMPARATOR.compare(lhs, rhs);
    }

    /**
     * Decodes percent-escapes ("%2F" becomes "/"); null stays null.
     */
    public static String decode(String s) {
        if (s == null) {
            return null;
        }
        return android.net.Uri.decode(s);
    }
}
