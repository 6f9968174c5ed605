/*
 * Wraps a Flow so that collecting it applies one of two steps, chosen by kind. Kind 0 filters the
 * flow through filterMatchingUrl using a WebViewViewModel's config. Any other kind wraps the
 * downstream collector in a StringLookupCollector backed by an ApiSequencer. The argument must
 * match the kind.
 */
package content.viewmodel;

import api.sequencer.ApiSequencer;
import api.sequencer.StringLookupCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements Flow {
    public final int kind;

    public final Flow flow;
    public final Object argument;

    public FlowWrapper(Flow flow, Object source, int kind) {
        super();
        this.kind = kind;
        this.flow = flow;
        this.argument = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                Object d = ContentFilterCollectorKt.filterMatchingUrl(this.flow, ((WebViewViewModel) argument).config).collect(collector, continuation);
                // Follows the suspending-call convention: COROUTINE_SUSPENDED is passed through
                // unchanged so the caller suspends, and any other result is reported as Unit.
                return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
            }
            default: {
                Object d = this.flow.collect(new StringLookupCollector(collector, (ApiSequencer) argument), continuation);
                return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
            }
        }
    }
}
