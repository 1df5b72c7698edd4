package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Retry configuration for track loading.
 */
@DoNotStrip
@Keep
data class RetryConfig(
  /**
   * Maximum number of failed song load attempts.
   */
  val maxRetries: Double,
  /**
   * Time in (ms) to keep retrying failed track loads.
   */
  val maxRetryDurationMs: Double?
) {
  companion object {
    /** Constructor called from C++ */
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(maxRetries: Double, maxRetryDurationMs: Double?): RetryConfig {
      // Both limits arrive as Double, so maxRetries may be fractional. A null maxRetryDurationMs
      // is passed on unchanged.
      return RetryConfig(maxRetries, maxRetryDurationMs)
    }
  }
}
