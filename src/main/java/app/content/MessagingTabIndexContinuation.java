/*
 * A continuation that holds the suspended state of MessagingTabFinder.findMessagingTabIndex: the
 * tabbed menu kept across a suspension, the state label and the last result.
 */
package app.content;

import api.sequencer.TabbedMenuResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessagingTabIndexContinuation extends ContinuationImpl {
    public final MessagingTabFinder finder;
    public int label;
    public Object result;
    public TabbedMenuResponse tabbedMenu;

    public MessagingTabIndexContinuation(MessagingTabFinder messagingTabFinder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.finder = messagingTabFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks that findMessagingTabIndex is being resumed through this
        // object and should continue from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.finder.findMessagingTabIndex(this);
    }
}
