/*
 * Holds one ContentViewModel instance and a flag that is always true.
 */
package app.config;

import content.viewmodel.ContentViewModel;

public final class ConfigHolder {
    public final ContentViewModel cache = new ContentViewModel();
    public final boolean enabled = true;
}
