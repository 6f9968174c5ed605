/*
 * Navigation action that MenuBindSuspend treats as close, driving icon, focus and a page-state
 * update.
 */
package app.toolbar;

import kotlin.jvm.functions.Function0;

public final class CloseNavigation extends NavigationAction {

  public CloseNavigation(Function0 action) {
    super(action);
  }
}
