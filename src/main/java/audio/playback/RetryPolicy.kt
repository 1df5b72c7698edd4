/*
 * A closed set of three retry cases; Limited carries a retry count, and both Limited and Infinite
 * carry an optional millisecond duration.
 */
package audio.playback

sealed class RetryPolicy {
  data object Default : RetryPolicy()

  data class Limited(
    val maxRetries: Int,
    val maxRetryDurationMs: Long?
  ) : RetryPolicy()

  data class Infinite(
    val maxRetryDurationMs: Long? = null
  ) : RetryPolicy()
}
