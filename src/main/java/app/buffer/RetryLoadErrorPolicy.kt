/*
 * Tracks failures per load task: the first failure of a task records its start time, each granted
 * retry raises its count, and onLoadTaskConcluded drops the entry. Returning C.TIME_UNSET tells
 * Media3 not to retry.
 */
package app.buffer

import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo

/**
 * Retries failed loads until maxRetries attempts (null: no count limit) or maxRetryDurationMs
 * since the first failure of a load (null: no time limit). While offline it waits, polling, and
 * those waits count against neither limit. After release it retries nothing more.
 */
class RetryLoadErrorPolicy(
  private val maxRetries: Int?,
  private val maxRetryDurationMs: Long?,
  private val shouldRetry: () -> Boolean,
  private val isOnline: () -> Boolean,
  private val retryListener: ((Throwable) -> Unit)?,
) : LoadErrorHandlingPolicy {
  private class Attempts(val firstFailureMs: Long, var count: Int = 0)

  /**
   * Keyed by load task id; map reads and writes are made under synchronized(attempts).
   */
  private val attempts = HashMap<Long, Attempts>()

  @Volatile
  private var released = false

  override fun getFallbackSelectionFor(options: FallbackOptions, info: LoadErrorInfo): FallbackSelection? = null

  override fun getRetryDelayMsFor(info: LoadErrorInfo): Long {
    if (released || !shouldRetry()) return C.TIME_UNSET
    val now = SystemClock.elapsedRealtime()
    // The entry is created on the first failure even while offline, so firstFailureMs is the time
    // of that first failure.
    val load = synchronized(attempts) { attempts.getOrPut(info.loadEventInfo.loadTaskId) { Attempts(now) } }
    if (!isOnline()) return OFFLINE_POLL_MS
    // A count limit of 3 allows three retries, and the fourth failure gives up.
    if (maxRetries != null && load.count >= maxRetries) return C.TIME_UNSET
    if (maxRetryDurationMs != null && now - load.firstFailureMs >= maxRetryDurationMs) return C.TIME_UNSET
    load.count++
    retryListener?.invoke(info.exception)
    // Linear backoff capped at five seconds: retries 1, 3 and 7 wait 1000, 3000 and 5000 ms.
    return minOf(load.count * 1000L, MAX_DELAY_MS)
  }

  override fun onLoadTaskConcluded(loadTaskId: Long) {
    synchronized(attempts) { attempts.remove(loadTaskId) }
  }

  /** Only this policy decides when a load gives up. */
  override fun getMinimumLoadableRetryCount(dataType: Int): Int = Int.MAX_VALUE

  /**
   * The flag is volatile, so a load thread sees it on its next failure.
   */
  fun release() {
    released = true
  }

  private companion object {
    const val OFFLINE_POLL_MS = 1000L
    const val MAX_DELAY_MS = 5000L
  }
}
