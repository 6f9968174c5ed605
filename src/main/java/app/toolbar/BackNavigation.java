/*
 * Navigation action that MenuBindSuspend shows with its own icon and content description.
 */
package app.toolbar;

import kotlin.jvm.functions.Function0;

public final class BackNavigation extends NavigationAction {

  public BackNavigation(Function0 action) {
    super(action);
  }
}
