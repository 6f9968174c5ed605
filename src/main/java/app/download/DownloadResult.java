/*
 * Two-case outcome of a download: DownloadError wraps the failure, and DownloadSuccess holds the
 * file's Uri, content type, filename and byte count. Both cases compare, hash and print by their
 * fields, in the manner of Kotlin data classes. Callers tell the cases apart by type checks,
 * because the base class declares no members.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public abstract class DownloadResult {

    public static final class DownloadError extends DownloadResult {
        public final Throwable error;

        public DownloadError(Throwable th) {
            this.error = th;
        }

        @Override
        public final boolean equals(Object other) {
            // Equal when it is the same instance, or when the other object is a DownloadError
            // whose error matches under Intrinsics.areEqual, which accepts nulls.
            if (this != other) {
                if (!(other instanceof DownloadError)) {
                    return false;
                }
                else if (!Intrinsics.areEqual(this.error, ((DownloadError) other).error)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Assumes error is non-null, because hashCode is called on it directly.
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    public static final class DownloadSuccess extends DownloadResult {
        public final String contentType;
        public final String filename;
        public final long totalBytes;
        public final Uri uri;

        /**
         * The constructor arguments after uri map in order to contentType, filename and
         * totalBytes.
         */
        public DownloadSuccess(Uri uri, String str, String str2, long j) {
            this.uri = uri;
            this.contentType = str;
            this.filename = str2;
            this.totalBytes = j;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DownloadSuccess)) {
                    return false;
                }
                else {
                    DownloadSuccess success = (DownloadSuccess) other;
                    // The reference fields use null-safe equality, and totalBytes is compared by
                    // value, so two successes must agree on all four fields.
                    if (!Intrinsics.areEqual(this.uri, success.uri)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.contentType, success.contentType)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.filename, success.filename)) {
                        return false;
                    }
                    if (this.totalBytes != success.totalBytes) {
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Uri uri2 = this.uri;
            int i = 0;
            // Each nullable field contributes 0 when it is null, and the running value is
            // multiplied by 31 between fields. For example, with all three references null and
            // totalBytes 0, the result is Long.hashCode(0) + 0 = 0.
            int hashCode = ((uri2 == null ? 0 : uri2.hashCode()) * 31);
            String str = this.contentType;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.filename;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return Long.hashCode(this.totalBytes) + ((hashCode2 + i) * 31);
        }

        @Override
        public final String toString() {
            String str = "Success(" + "uri=" + this.uri;
            String sb = ", contentType=" + this.contentType;
            String sb2 = ", filename=" + this.filename;
            return str + sb + sb2 + ", totalBytes=" + this.totalBytes + ")";
        }
    }
}
