package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Started by [CoroutineWorker.startWork]: runs [CoroutineWorker.doWork] and completes
 * the worker's future with its result or its failure.
 */
class StartWorkContinuation(private val worker: CoroutineWorker) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val future = worker.future
    try {
      future.set(worker.doWork())
    } catch (throwable: Throwable) {
      future.setException(throwable)
    }
  }
}
