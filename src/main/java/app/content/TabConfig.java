/*
 * An immutable pair of a root RenviTro and a tab id, with value equality, hash and string form
 * over both fields.
 */
package app.content;

import renvitro.RenviTro;
import kotlin.jvm.internal.Intrinsics;

public final class TabConfig {
    public final RenviTro rootRenviTro;
    public final String tabId;

    public TabConfig(RenviTro renviTro, String tabId) {
        // Only tabId is null-checked; the root is stored as passed.
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        this.rootRenviTro = renviTro;
        this.tabId = tabId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TabConfig) {
                TabConfig tabConfig = (TabConfig) obj;
                if (this.rootRenviTro.equals(tabConfig.rootRenviTro) && Intrinsics.areEqual(this.tabId, tabConfig.tabId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is rootRenviTro's hash times 31 plus tabId's, e.g. hashes 2 and 5 give 2*31+5 =
        // 67.
        return this.tabId.hashCode() + (this.rootRenviTro.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The string form is labelled Config, not TabConfig.
        return "Config(rootRenviTro=" + this.rootRenviTro + ", tabId=" + this.tabId + ")";
    }
}
