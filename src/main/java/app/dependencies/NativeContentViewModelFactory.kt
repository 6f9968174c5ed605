/*
 * Returns null for any scope that is not an ItemCacheEntry, and an ItemCacheEntry never returns
 * normally.
 */
package app.dependencies

import stack.ContentScope
import stack.ItemCacheEntry

object NativeContentViewModelFactory : suspend (ContentScope) -> Nothing? {
    override suspend operator fun invoke(contentRequestViewModel: ContentScope): Nothing? {
        return when (contentRequestViewModel) {
            is ItemCacheEntry -> {
                // A null contentRequest throws here from the !! check, and a non-null one reaches
                // the throw below, so either way a NullPointerException leaves invoke.
                contentRequestViewModel.contentRequest!!
                throw NullPointerException()
            }
            else -> null
        }
    }
}
