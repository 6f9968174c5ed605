/*
 * A menu result carrying a list of tab infos, with equality, hash and text form all based on that
 * list alone.
 */
package api.sequencer;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TabbedMenuResponse extends ApiResultBase {
    public final ArrayList tabInfos;

    public TabbedMenuResponse(ArrayList tabInfos) {
        this.tabInfos = tabInfos;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another TabbedMenuResponse with an
        // equal list matches.
        if (this != obj) {
            if (!(obj instanceof TabbedMenuResponse)) {
                return false;
            }

            TabbedMenuResponse tabbedMenu = (TabbedMenuResponse) obj;

            if (!Intrinsics.areEqual(this.tabInfos, tabbedMenu.tabInfos)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Needs tabInfos to be non-null, while equals accepts null lists on both sides.
        return this.tabInfos.hashCode();
    }

    @Override
    public final String toString() {
        return "Tabbed(tabInfos=" + this.tabInfos + ")";
    }
}
