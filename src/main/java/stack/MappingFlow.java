/*
 * Wraps the upstream flow's collector in one of two transforms chosen by kind. The argument's type
 * depends on kind: a BaseContentRequest for 0, and otherwise a CommunicateRepository, with
 * upstream required to be a LoginFlow. A mismatched kind and argument fails with
 * ClassCastException when collection starts.
 */
package stack;

import app.content.BaseContentRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import api.response.CommunicateRepository;
import api.response.MessagesMapCollector;


public final class MappingFlow implements Flow {
  public final int kind;
  public final Object argument;
  public final Flow upstream;

  public MappingFlow(Flow upstream, Object argument, int kind) {
    this.kind = kind;
    this.upstream = upstream;
    this.argument = argument;
  }

  @Override
  public final Object collect(FlowCollector col, Continuation cont) {
    if (this.kind == 0) {
      ContentRequestCollector transform = new ContentRequestCollector(col, (BaseContentRequest) this.argument);
      Object collect = this.upstream.collect(transform, cont);
      // COROUTINE_SUSPENDED is passed up so the caller suspends; any other outcome means
      // collection finished and is reported as Unit.
      return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
    Flow loginFlow = this.upstream;
    MessagesMapCollector res = new MessagesMapCollector(col, (CommunicateRepository) this.argument);
    Object collect2 = loginFlow.collect(res, cont);
    return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
  }
}
