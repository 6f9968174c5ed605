/*
 * A Flow whose collect behaviour depends on an integer mode. Mode 0 passes an ApiFlowSource
 * through ResultFilterFlow, keyed by the chrome client's loading view id. Mode 1 runs a suspend
 * lambda on each upstream value. Any other mode collects upstream into a SubscriptionsMapCollector
 * built from a CommunicateRepository. The type of the source field must match the mode; a mismatch
 * fails with a ClassCastException at collect time.
 */
package app.content.web;

import app.content.ApiFlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;


import api.response.CommunicateRepository;
import api.response.SubscriptionsMapCollector;

public final class ChainedFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final Object source;

    public ChainedFlow(Flow flow2, Object obj, int mode) {
        this.mode = mode;
        this.upstream = flow2;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                ApiFlowSource apiFlowSource = (ApiFlowSource) this.upstream;
                Object obj = new ResultFilterFlow(apiFlowSource, ((KurogoContentWebChromeClient) this.source).getLoadingViewId()).collect(
                        flowCollector,
                        continuation);
                // COROUTINE_SUSPENDED must be passed back unchanged so the calling coroutine
                // suspends and resumes later; any other result means collection finished and is
                // reported as Unit.
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
            }
            case 1: {
                Flow onEachFlow = FlowKt.onEach(this.upstream, (Function2) (SuspendLambda) this.source);
                Object obj = onEachFlow.collect(flowCollector, continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
            }
            default: {
                Flow providerFlowSource = this.upstream;
                Object obj = providerFlowSource.collect(
                        new SubscriptionsMapCollector<>(flowCollector, (CommunicateRepository) this.source),
                        continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
            }
        }
    }

    /**
     * Wraps a suspend lambda with the mode fixed at 1, so collect takes the onEach branch.
     */
    public ChainedFlow(Flow flow2, Function2 function2) {
        this.mode = 1;
        this.upstream = flow2;
        this.source = (SuspendLambda) function2;
    }
}
