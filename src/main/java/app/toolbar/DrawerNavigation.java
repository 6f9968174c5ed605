/*
 * Navigation action that keeps MenuBindSuspend's initial icon and gets its own content
 * description.
 */
package app.toolbar;

import kotlin.jvm.functions.Function0;

public final class DrawerNavigation extends NavigationAction {

  public DrawerNavigation(Function0 action) {
    super(action);
  }
}
