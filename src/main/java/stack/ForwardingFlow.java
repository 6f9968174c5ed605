/*
 * Wraps the upstream flow's collector according to kind: with 0 it collects through
 * ContentStackSizeMapper, and otherwise upstream must be a FlowAdapter whose values pass through
 * EntryValueCollector.
 */
package stack;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import api.sequencer.EntryValueCollector;
import api.sequencer.FlowAdapter;

public final class ForwardingFlow implements Flow {
  public final int kind;
  public final Flow upstream;

  public ForwardingFlow(Flow upstream, int kind) {
    this.kind = kind;
    this.upstream = upstream;
  }

  @Override
  public final Object collect(FlowCollector col, Continuation cont) {
    if (this.kind == 0) {
      // The result of this collection is ignored; it always reports suspension
      this.upstream.collect(new ContentStackSizeMapper(col), cont);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
    FlowAdapter flowAdapter = (FlowAdapter) this.upstream;
    EntryValueCollector transform = new EntryValueCollector(col);
    Object collect = flowAdapter.collect(transform, cont);
    // COROUTINE_SUSPENDED is passed up so the caller suspends; any other outcome is reported as
    // Unit.
    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
  }
}
