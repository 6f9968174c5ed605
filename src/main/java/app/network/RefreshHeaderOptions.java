/*
 * Value object carrying page headers, an optional refresh header and the lines of response data,
 * with equality over all three. Only responseData is checked for null. A null refreshHeader counts
 * as hash 0.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import app.page.PageHeaders;

public final class RefreshHeaderOptions {
    public final PageHeaders pageOptions;
    public final String refreshHeader;
    public final List<String> responseData;

    public RefreshHeaderOptions(PageHeaders pageOptions, String str, List<String> responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        this.pageOptions = pageOptions;
        this.refreshHeader = str;
        this.responseData = responseData;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof RefreshHeaderOptions)) {
            return false;
        }
        RefreshHeaderOptions other = (RefreshHeaderOptions) object2;
        if (!Intrinsics.areEqual(this.pageOptions, other.pageOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshHeader, other.refreshHeader)) {
            return false;
        }
        // List equality compares elements in order, so the same lines in a different order are not
        // equal.
        if (!Intrinsics.areEqual(this.responseData, other.responseData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.pageOptions.hashCode() * 31;
        String str = this.refreshHeader;
        // With a null refreshHeader, the hash is (pageOptions hash × 31 + 0) × 31 + responseData
        // hash.
        return this.responseData.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "RefreshHeaderOptions(pageOptions=" + this.pageOptions + ", refreshHeader=" + this.refreshHeader + ", responseData=" + this.responseData + ")";
    }
}
