/*
 * View model of content that a plugin shows in the app's lists; KoinPluginComponent binds it.
 */
package app.plugin;

import androidx.lifecycle.ViewModel;

public final class PluginViewModel extends ViewModel {
}
