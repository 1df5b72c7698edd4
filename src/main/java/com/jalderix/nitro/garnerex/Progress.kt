/*
 * Holds position, duration and buffered as Doubles in an immutable snapshot built by native code
 * through the static fromCpp factory, and nothing here checks that the values are ordered or
 * non-negative.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS struct/record 'Progress'.
 */
@androidx.annotation.Keep
@DoNotStrip
data class Progress(
  val position: Double,
  val duration: Double,
  val buffered: Double
) {

  /**
   * Constructor called from C++.
   */
  @Keep
  @DoNotStrip
  @Suppress("unused", "RedundantSuppression")
  companion object {
    @androidx.annotation.Keep
    @DoNotStrip
    @Suppress("unused", "RedundantSuppression")
    @JvmStatic
    private fun fromCpp(position: Double, duration: Double, buffered: Double): Progress {
      return Progress(position = position, duration = duration, buffered = buffered)
    }
  }
}
