/*
 * Static helpers used around native content. One group reads parts of a request URL: its path, its
 * host, and whether its scheme is garlelix. Another looks up a key in a map kept as parallel
 * arrays sorted by hash, and another encodes time spans as a long. Static instance and logger are
 * shared state; log does nothing until logger is set. c() reports elapsed time since boot.
 */
package torvebex;

import app.auth.ErrorLogger;
import app.content.ContentRequest;
import requesthandler.ContentRequestHandler;
import renvitro.RenviTro;

import android.os.SystemClock;

import java.io.Closeable;
import java.io.IOException;

import androidx.collection.SimpleArrayMap;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class NativeContentHost {
    public static NativeContentHost instance;
    public static ErrorLogger logger;

    public static CompletableDeferred newCompletable() {
        // A CompletableDeferred with no parent job.
        CompletableDeferred completable = CompletableDeferredKt.CompletableDeferred((Job) null);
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
                ExceptionsKt.addSuppressed(cause, closeException);
            }
        }
    }

    /**
     * Encodes a millisecond value as a duration.
     */
    public static final long millisToDuration(long millis) {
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
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        return contentRequest.urlConfig.getUserId();
    }

    /**
     * Returns the host of the request's URL.
     *
     * @param contentRequest the content request
     * @return the host
     */
    public static String getRequestHost(ContentRequestHandler handler, ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        return contentRequest.urlConfig.getAction();
    }

    /**
     * Performs binary search to find the index of the given keyHash and key in the keyHashMap and keys arrays.
     *
     * @param map     KeyHashMap containing keyHashes and keys arrays
     * @param key     The key to locate in the hash map
     * @param keyHash The hash code of the key that needs to be found
     * @return Index of the key if found, otherwise a negative value indicating the position it should be inserted at
     */
    public static int indexOf(SimpleArrayMap map, Object key, int keyHash) {
        // SimpleArrayMap's own lookup (its hash arrays are internal): binary search of the sorted
        // hashes, then a scan of the keys sharing the key's hash; a miss gives the encoded
        // insertion point (~index), -1 for an empty map. keyHash is the key's hash code.
        return map.indexOfKey(key);
    }

    /**
     * Check if the request's scheme is `garlelix`.
     *
     * @param contentRequest the content request
     * @return true if that's garlelix, otherwise false
     */
    public static boolean isGarleLixRequest(ContentRequestHandler handler, ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        return Intrinsics.areEqual(contentRequest.urlConfig.getFragment(), "garlelix");
    }

    public static void log(RenviTro uri, String message) {
        // Reads the static field once so the null check and the call use the same logger.
        ErrorLogger aLogger = logger;
        if (aLogger != null) aLogger.invoke(uri, message, null);
    }

    public static final long intToDuration(int value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // kotlin.time: units no coarser than seconds are converted straight to nanoseconds and
        // shifted with a low bit of 0 (3 SECONDS encodes as 6,000,000,000); coarser units go
        // through the range check of the long overload.
        return DurationKt.toDuration(value, unit);
    }

    public static final long longToDuration(long value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // kotlin.time: values within the nanosecond range are encoded as nanoseconds; larger ones
        // are converted to milliseconds, clamped, and encoded with the millisecond marker bit.
        return DurationKt.toDuration(value, unit);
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
    public long c() { return SystemClock.elapsedRealtime(); }
}
