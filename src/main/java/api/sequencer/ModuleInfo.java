/*
 * Pairs a module id with an optional parent id as a value type; two instances are equal when both
 * ids match.
 */
package api.sequencer;

import text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleInfo {
    public final String moduleId;
    public final String parentId;

    public ModuleInfo(String str, String str2) {
        this.moduleId = str;
        this.parentId = str2;
    }
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ModuleInfo) {
            ModuleInfo moduleInfo = (ModuleInfo) obj;
            if (Intrinsics.areEqual(this.moduleId, moduleInfo.moduleId) && Intrinsics.areEqual(this.parentId, moduleInfo.parentId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * moduleId is dereferenced directly, so hashing needs it non-null, while equals accepts null
     * there. A null parentId adds 0.
     */
    public final int hashCode() {
        int hashCode = this.moduleId.hashCode() * 31;
        String str = this.parentId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    /**
     * The text is labelled Module rather than ModuleInfo.
     */
    public final String toString() {
        String str = this.moduleId;
        return StringFormatter.concat("Module(moduleId=", str, ", parentId=", this.parentId, ")");
    }
}
