package app.content

import app.navigation.OptionalValue
import app.navigation.UiEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Wraps each value in a single-use [OptionalValue], so an event is handled once even when re-observed. */
fun <T> Flow<T>.toEventFlow(): Flow<OptionalValue<T>> = flow { collect(UiEventFlow(this)) }
