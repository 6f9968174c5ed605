/*
 * Global-layout callback that launches a GlobalLayoutCoroutine for the view in the captured l4.t_2
 * scope.
 */
package app.activity;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final l4.t_2 scope;
  public final View view;

  public LayoutListener(l4.t_2 scope,
                        View view) {
    super();
    this.scope = scope;
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    l4.t_2 scope = this.scope;
    // One coroutine is started for every layout pass this listener receives.
    k3.b_2.d(scope, null, null,
            new GlobalLayoutCoroutine(scope, this.view, null), 3);
  }
}
