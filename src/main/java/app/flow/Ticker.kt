package app.flow

import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits at once and then once every [period], for as long as it is collected.
 */
fun ticker(period: Duration): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(period.toMillis())
    }
}
