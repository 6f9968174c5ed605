/*
 * Global-layout callback that launches a SoftKeyboardStateCollector for the view in the captured
 * ProducerScope.
 */
package app.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ProducerScope scope;
  public final View view;

  public LayoutListener(ProducerScope scope,
                        View view) {
    super();
    this.scope = scope;
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    ProducerScope scope = this.scope;
    // One coroutine is started for every layout pass this listener receives.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new SoftKeyboardStateCollector(scope, this.view));
  }
}
