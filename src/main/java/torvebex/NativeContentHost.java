/*
 * Static helpers used around native content. One group reads parts of a request URL: its path, its
 * host, and whether its scheme is garlelix. Another looks up a key in a map kept as parallel
 * arrays sorted by hash, and another encodes time spans as a long. Static instance and logger are
 * shared state; log does nothing until logger is set. As U1.a_2, c() reports elapsed time since
 * boot.
 */
package torvebex;

import app.collections.l_2;
import app.auth.ErrorLogger;
import app.content.ContentRequest;
import app.content.handler.ContentRequestHandler;
import j4.r_2;
import renvitro.RenviTro;

import android.os.SystemClock;

import java.io.Closeable;
import java.io.IOException;
import java.util.ConcurrentModificationException;

public final class NativeContentHost implements U1.a_2 {
    public static NativeContentHost instance;
    public static ErrorLogger logger;

    public static r_2 newCompletable() {
        r_2 completable = new r_2<>(true);
        completable.Y(null);
        return completable;
    }

    /**
     * Assumes min <= max; if min > max, values below min return min and all others return max.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Closes the given closeable; a failure while closing is added as suppressed to {@code cause} if there is one.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            // With no pending cause, an exception from close propagates to the caller unchanged.
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                C2.b_2.a(cause, closeException);
            }
        }
    }

    /**
     * Encodes a millisecond value as a duration.
     */
    public static final long millisToDuration(long millis) {
        // unused reads of the duration classes' static fields
        int durationField = i4.a_2.e;
        int durationKtField = i4.b_2.a;
        // Shifts left and sets the low bit to 1 to mark a millisecond value; for example, 5 ms
        // encodes as 11. The nanosecond paths below leave the low bit at 0.
        return (millis << 1) + 1L;
    }

    /**
     * Returns the path of the request's URL.
     *
     * @param contentRequest the content request
     * @return the path
     */
    public static String getRequestPath(ContentRequestHandler handler, ContentRequest contentRequest) {
        l_2.e(contentRequest, "contentRequest");
        return contentRequest.url.path();
    }

    /**
     * Returns the host of the request's URL.
     *
     * @param contentRequest the content request
     * @return the host
     */
    public static String getRequestHost(ContentRequestHandler handler, ContentRequest contentRequest) {
        l_2.e(contentRequest, "contentRequest");
        return contentRequest.url.host();
    }

    /**
     * Performs binary search to find the index of the given keyHash and key in the keyHashMap and keys arrays.
     *
     * @param map     KeyHashMap containing keyHashes and keys arrays
     * @param key     The key to locate in the hash map
     * @param keyHash The hash code of the key that needs to be found
     * @return Index of the key if found, otherwise a negative value indicating the position it should be inserted at
     */
    public static int indexOf(s.b_2 map, Object key, int keyHash) {
        // map.e is the entry count; an empty map returns -1, which is ~0 (insert at index 0).
        int n = map.e;
        if (n == 0) return -1;

        int mid;
        try {
            // Binary-searches the sorted hash array map.c. An index out of range during the search
            // is reported as ConcurrentModificationException, treating it as the map having
            // changed mid-read.
            mid = t.a_2.a(n, keyHash, map.c);
        } catch (IndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }

        // A negative result means no entry has this hash; it is already the encoded insertion
        // point.
        if (mid < 0) return mid;

        if (l_2.a(key, map.d[mid])) return mid;

        int end;
        // Several keys can share one hash, so the keys in map.d are scanned forward and then
        // backward across the run of equal hashes around mid.
        for (end = mid + 1; end < n && map.c[end] == keyHash; end++) {
            if (l_2.a(key, map.d[end])) return end;
        }
        for (int j = mid - 1; j >= 0 && map.c[j] == keyHash; j--) {
            if (l_2.a(key, map.d[j])) return j;
        }
        // Insertion point is just past the run. For example, with hashes [3,5,5,7] and an absent
        // key of hash 5, end reaches 3 and the result is ~3 = -4.
        return ~end;
    }

    /**
     * Check if the request's scheme is `garlelix`.
     *
     * @param contentRequest the content request
     * @return true if that's garlelix, otherwise false
     */
    public static boolean isGarleLixRequest(ContentRequestHandler handler, ContentRequest contentRequest) {
        l_2.e(contentRequest, "contentRequest");
        return l_2.a(contentRequest.url.scheme(), "garlelix");
    }

    public static void log(RenviTro uri, String message) {
        // Reads the static field once so the null check and the call use the same logger.
        ErrorLogger aLogger = logger;
        if (aLogger != null) aLogger.log(uri, message, null);
    }

    public static final long intToDuration(int value, i4.c_2 unit) {
        l_2.e(unit, "unit");
        // Units no coarser than seconds are converted straight to nanoseconds and shifted with a
        // low bit of 0. For example, 3 SECONDS gives 3,000,000,000 ns, which encodes as
        // 6,000,000,000. Coarser units go through the range check in longToDuration.
        if (unit.compareTo(i4.c_2.SECONDS) <= 0) {
            long nanos = A1.b_2.k(value, unit, i4.c_2.NANOSECONDS) << 1;
            // unused reads of the duration classes' static fields
            int durationField = i4.a_2.e;
            int durationKtField = i4.b_2.a;
            return nanos;
        }
        return longToDuration(value, unit);
    }

    public static final long longToDuration(long value, i4.c_2 unit) {
        l_2.e(unit, "unit");
        i4.c_2 nanoseconds = i4.c_2.NANOSECONDS;
        // Converts the nanosecond bound into the caller's unit so the range test runs in that
        // unit, without converting the value first.
        long maxInUnit = A1.b_2.k(4611686018426999999L, nanoseconds, unit);
        if (-maxInUnit <= value && value <= maxInUnit) {
            long nanos = A1.b_2.k(value, unit, nanoseconds) << 1;
            // unused reads of the duration classes' static fields
            int durationField = i4.a_2.e;
            int durationKtField = i4.b_2.a;
            return nanos;
        }
        // out of nanosecond range: fall back to millisecond precision
        i4.c_2 milliseconds = i4.c_2.MILLISECONDS;
        l_2.e(milliseconds, "targetUnit");
        // Values too large for nanoseconds are converted to milliseconds, passed through e4.d_2.p,
        // and encoded with the millisecond marker bit.
        return millisToDuration(e4.d_2.p(milliseconds.c.convert(value, unit.c)));
    }

    public static String priorityToString(int priority) {
        switch (priority) {
            case 100: return "HIGH_ACCURACY";
            case 102: return "BALANCED_POWER_ACCURACY";
            case 104: return "LOW_POWER";
            case 105: return "PASSIVE";
            // Only the four listed codes are accepted; any other value throws.
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * SystemClock.elapsedRealtime counts milliseconds since boot, including time asleep, and is
     * not changed by wall-clock adjustments.
     */
    @Override public long c() { return SystemClock.elapsedRealtime(); }
}
