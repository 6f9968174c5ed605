package stack

import kotlinx.coroutines.flow.FlowCollector

/** Takes the request lists of a content stack, so the scopes of requests that left it are let go. */
interface ViewModelLookup {
    val collector: FlowCollector<RequestListFlow>
}
