/*
 * Navigation kind for no button; the shared none instance is what MenuBindSuspend compares against
 * to clear the icon.
 */
package app.toolbar;

import app.dependencies.PreferencesFactory;

import kotlin.jvm.functions.Function0;

public final class NoNavigation extends NavigationAction {

  public static final NoNavigation none = new NoNavigation(new PreferencesFactory(1));

  public NoNavigation(Function0 action) {
    super(action);
  }
}
