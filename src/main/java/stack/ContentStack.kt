/*
 * Keeps a navigation back stack of content requests and publishes each change through flows.
 * handleRequest, goBack and updateNavigationParentOfCurrentContent each turn their input into a
 * StackAction for processAction. processAction reads the current stack from stackState, builds a
 * new StackChange and writes it back in one assignment. stackFlow, sizeState and contentListState
 * are derived from that state and start eagerly in the given scope. The companion helpers
 * createStack and splitStack only build lists and results and never touch the state.
 */
package stack

import app.content.ContentNavigator
import app.content.ContentRequest
import app.content.ContentRequestSource
import app.content.DisplayMode
import app.content.ContentStackManipulation.PopStackToEntry
import app.content.ContentStackManipulation.Push
import app.content.ContentStackManipulation.Replace
import app.content.ContentStackManipulation.Root
import app.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The listener is called only from goBack, and only when a pop was scheduled.
 */
class ContentStack(
    private val coroutineScope: CoroutineScope,
    private val navigator: Navigator,
    val rootId: String,
    private val listener: () -> Unit,
) : ContentNavigator {
    /**
     * Null until the first action is processed, which is why every derived flow skips null.
     */
    val stackState = MutableStateFlow<StackChange?>(null)
    /**
     * Shared with no replay, so a collector that subscribes after a change never receives it; read
     * stackState or contentListState for the current stack.
     */
    val stackFlow = stackState
        .filterNotNull()
        .shareIn(coroutineScope, SharingStarted.Eagerly, 0)
    /**
     * Starts at 0, so goBack refuses to pop until a first stack has been published.
     */
    val sizeState = stackState
        .mapNotNull { it?.stack?.size }
        .stateIn(coroutineScope, SharingStarted.Eagerly, 0)
    /**
     * Starts as an empty list and then mirrors the stack of each published change.
     */
    val contentListState = stackFlow
        .map { it.stack }
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /**
     * With more than one entry a pop is scheduled and true is returned, so size 3 later becomes 2;
     * with one or zero entries the stack is kept and false is returned.
     */
    override fun goBack(): Boolean {
        val res = sizeState.value.let {
            if (it > 1) {
                // The pop runs in a launched coroutine, so true is returned and the listener runs
                // before the shorter stack is published.
                coroutineScope.launch {
                    processAction(StackAction.GoBack)
                }
                true
            } else {
                false
            }
        }
        if (res) listener()
        return res
    }

    /**
     * Only the listed option types reach processAction, all as the same PushOrReplace action, and
     * processAction picks the behaviour from the options; any other options leave the stack
     * unchanged.
     */
    suspend fun handleRequest(request: ContentRequest) {
        val options = request.options
        when (options) {
            // a tab's first request (Visible/Hidden) and a re-shown one (Default) keep the default Push
            is Push, is Root, is PopStackToEntry, is Replace, is DisplayMode, is ContentRequestSource.Refresh -> {
                processAction(StackAction.PushOrReplace(request))
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Uses the request of the latest change, which is the top entry after both pushes and pops;
     * nothing happens while there is no current request.
     */
    fun updateNavigationParentOfCurrentContent(navigationParent: String) {
        coroutineScope.launch {
            stackState.value?.request?.let {
                processAction(StackAction.UpdateNavigationParent(it, navigationParent))
            }
        }
    }

    /**
     * Computes the whole next StackChange from one snapshot of the current stack, splitting old
     * entries between the kept stack and removed.
     */
    @Suppress("LongMethod")
    private suspend fun processAction(action: StackAction) {
        val stack = stackState.value?.stack ?: emptyList()
        val stackChange = when (action) {
            is StackAction.GoBack -> {
                // Cutting at lastIndex drops only the top: [A, B, C] gives removed [C], stack [A,
                // B] and request B; popping the last entry leaves a null request.
                splitStack(stack, stack.lastIndex).let {
                    StackChange(
                        kind = StackChange.Kind.POP,
                        request = it.newStack.lastOrNull(),
                        removed = it.removed,
                        stack = it.newStack,
                    )
                }
            }
            is StackAction.PushOrReplace -> {
                val newRequest = action.newContentRequest
                val newContent = newRequest.content

                // Same content as the top, or a Replace option, swaps the top instead of stacking:
                // [A, B] with new C becomes [A, C] with B handed to withRemoved; on an empty stack
                // the result is just [C].
                if (newContent == stack.lastOrNull()?.content || newRequest.options is Replace) {
                    createStack(newRequest, stack.dropLast(1))
                        .withRemoved(stack.takeLast(1))
                } else {
                    // Root and Refresh start over with only the new request, handing the whole old
                    // stack to withRemoved.
                    when (newRequest.options) {
                        is Root, is ContentRequestSource.Refresh -> createStack(newRequest, emptyList())
                            .withRemoved(stack)
                        is PopStackToEntry -> {
                            val popToEntry = newRequest.options as PopStackToEntry
                            val matcher = popToEntry.matcher
                            val inclusive = popToEntry.inclusive
                            val match = stack.any { matcher.matches(newRequest, it) }
                            val popToEntryFlow: StackChange? = if (match) {
                                val newStack = mutableListOf<ContentRequest>()
                                val removed = mutableListOf<ContentRequest>()
                                // Only the topmost match counts, because presetFound stays true
                                // afterwards. Example: [A, B, C, D] matching B gives stack [A, B,
                                // new] with removed [C, D]; with inclusive it gives [A, new] with
                                // removed [B, C, D].
                                var presetFound = false
                                // Walk from the top of the stack down to the bottom: entries above the
                                // match leave, the match leaves when inclusive, entries below it stay
                                stack.reversed().forEach { sub ->
                                    if (!presetFound && matcher.matches(newRequest, sub)) {
                                        if (inclusive) removed.add(0, sub) else newStack.add(0, sub)
                                        presetFound = true
                                    } else {
                                        if (presetFound) {
                                            newStack.add(0, sub)
                                        } else {
                                            removed.add(0, sub)
                                        }
                                    }
                                }
                                StackChange(
                                    kind = StackChange.Kind.PUSH_OR_REPLACE,
                                    request = newRequest,
                                    removed = removed,
                                    stack = newStack + newRequest,
                                )
                            } else {
                                null
                            }
                            // Evaluated even when a match was found, so getTitle() and indexFor
                            // run either way; the result is used only when no entry matched.
                            val pushOrReplace = if (newContent.isLoggedIn || newContent.isSecure) {
                                val title = newContent.getTitle()!!
                                val index = navigator.indexFor(newRequest, title, stack)
                                val pop = splitStack(stack, index)
                                StackChange(
                                    kind = StackChange.Kind.PUSH_OR_REPLACE,
                                    request = newRequest,
                                    removed = pop.removed,
                                    stack = pop.newStack + newRequest,
                                )
                            } else {
                                createStack(newRequest, stack)
                            }
                            popToEntryFlow ?: pushOrReplace
                        }
                        else -> {
                            // Logged-in or secure content cuts the stack at the index
                            // navigator.indexFor returns and then pushes; getTitle() must be
                            // non-null here or !! throws. Other content is pushed on top of the
                            // whole stack.
                            if (newContent.isLoggedIn || newContent.isSecure) {
                                val title = newContent.getTitle()!!
                                val index = navigator.indexFor(newRequest, title, stack)
                                val pop = splitStack(stack, index)
                                StackChange(
                                    kind = StackChange.Kind.PUSH_OR_REPLACE,
                                    request = newRequest,
                                    removed = pop.removed,
                                    stack = pop.newStack + newRequest,
                                )
                            } else {
                                createStack(newRequest, stack)
                            }
                        }
                    }
                }
            }
            is StackAction.UpdateNavigationParent -> {
                // The request is the current top; the stack is cut at the index found for
                // navigationParent and the request is pushed again on what remains.
                val newRequest = action.contentRequest
                val existingIndex = navigator.indexFor(
                    content = newRequest,
                    contentId = action.navigationParent,
                    stack = stack,
                )
                val pop = splitStack(stack, existingIndex)
                StackChange(
                    kind = StackChange.Kind.PUSH_OR_REPLACE,
                    request = newRequest,
                    removed = pop.removed,
                    stack = pop.newStack + newRequest,
                )
            }
        }
        // One assignment publishes the change; sizeState and contentListState follow through their
        // collectors, and stackFlow delivers it only to subscribers already collecting.
        stackState.value = stackChange
    }

    /**
     * handleRequest creates PushOrReplace, goBack creates GoBack and
     * updateNavigationParentOfCurrentContent creates UpdateNavigationParent.
     */
    sealed class StackAction {
        data class PushOrReplace(val newContentRequest: ContentRequest) : StackAction()
        data class UpdateNavigationParent(
            val contentRequest: ContentRequest,
            val navigationParent: String,
        ) : StackAction()

        data object GoBack : StackAction()
    }

    /**
     * removed holds the cut entries in stack order, newStack the entries that stay below them.
     */
    data class PopResult(
        val removed: List<ContentRequest>,
        val newStack: List<ContentRequest>,
    )

    companion object {
        /**
         * A plain push: nothing is reported as removed, so callers that drop entries add them with
         * withRemoved.
         */
        private fun createStack(
            request: ContentRequest,
            stack: List<ContentRequest>,
        ): StackChange {
            return StackChange(
                kind = StackChange.Kind.PUSH_OR_REPLACE,
                request = request,
                removed = emptyList(),
                stack = stack + request,
            )
        }

        // Removes every entry from the given index up to the top (end) of the stack
        private fun splitStack(stack: List<ContentRequest>, index: Int): PopResult {
            // The count is lastIndex - index + 1, so [A, B, C, D] with index 1 takes three and
            // keeps [A]. Index -1 asks for more than the size, so takeLast returns everything and
            // the stack empties; an index above lastIndex removes nothing.
            return if (stack.lastIndex >= index) {
                val removed = stack.takeLast(stack.lastIndex - index + 1)
                // The count is at least 1 in this branch, so removed is empty only for an empty
                // stack, and then a copy of it is kept.
                val newStack = if (removed.isEmpty()) {
                    stack.toList()
                } else {
                    // Kept entries are chosen by equality with removed ones, not by position.
                    stack.filter { it !in removed }
                }
                PopResult(removed, newStack)
            } else {
                PopResult(emptyList(), stack)
            }
        }
    }
}
