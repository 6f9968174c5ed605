/*
 * Pairs message-center content with a toolbar model, and compares both parts for equality and
 * hashing.
 */
package torvebex;

public final class NativeContentViewModel {
    public final MessageCenterViewModel content;
    public final NativeContentToolbarViewModel toolbar;

    public NativeContentViewModel(MessageCenterViewModel content, NativeContentToolbarViewModel toolbar) {
        super();
        this.content = content;
        this.toolbar = toolbar;
    }

    public final MessageCenterViewModel component1() {
        return this.content;
    }

    public final NativeContentToolbarViewModel component2() {
        return this.toolbar;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeContentViewModel)) return false;
        NativeContentViewModel that = (NativeContentViewModel) other;
        // Both fields must be non-null, since equals and hashCode dereference them.
        return this.content.equals(that.content) && this.toolbar.equals(that.toolbar);
    }

    public final int hashCode() {
    	// Uses toolbar.title's hash, which equals the toolbar's own hashCode, so the result is
    	// consistent with equals. For example, hashes 2 and 7 give 2*31+7 = 69.
    	return this.content.hashCode()*31 + this.toolbar.title.hashCode();
    }

    public final String toString() {
    	return "NativeContentViewModel(content=" + content + ", toolbar=" + toolbar + ")";
    }
}
