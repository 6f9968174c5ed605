package app.work

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.CoroutineScope

/**
 * Started by [CoroutineWorker.startWork]: runs [CoroutineWorker.doWork] and completes
 * the worker's [future] with its result or its failure.
 */
class StartWorkContinuation(
  private val worker: CoroutineWorker,
  private val future: SettableFuture<ListenableWorker.Result>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      future.set(worker.doWork())
    } catch (throwable: Throwable) {
      future.setException(throwable)
    }
  }
}
