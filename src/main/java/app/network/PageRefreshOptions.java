/*
 * Value object that pairs page options with refreshed page data and is handed to updateContent.
 * Equality, hash and string form all cover both fields.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class PageRefreshOptions {
    public final PageOptions pageOptions;
    public final PageRefreshData pageRefreshData;

    public PageRefreshOptions(PageOptions pageOptions, PageRefreshData pageRefreshData) {
        this.pageOptions = pageOptions;
        this.pageRefreshData = pageRefreshData;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof PageRefreshOptions)) {
            return false;
        }
        PageRefreshOptions other = (PageRefreshOptions) object2;
        if (!Intrinsics.areEqual(this.pageOptions, other.pageOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageRefreshData, other.pageRefreshData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.pageOptions.hashCode();
        // The hash uses the same two fields as equals, so instances that are equal hash the same.
        return this.pageRefreshData.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "PageRefreshOptions(pageOptions=" + this.pageOptions + ", pageRefreshData=" + this.pageRefreshData + ")";
    }
}
