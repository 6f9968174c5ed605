/*
 * Checked exception carrying a message that describes a failed download.
 */
package app.download;

public final class DownloadException extends Exception {
    public DownloadException(String str) {
        super(str);
    }
}
