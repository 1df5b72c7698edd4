package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A music rating expressed as a percentage.
 */
data class PercentageRating(
  /**
   * Rating percentage.
   */
  val percentage: Double
) {
  /**
   * No range check is done here; any Double, including NaN, is accepted as the percentage.
   */
  companion object {
    /**
     * Called from C++ to create an instance of this struct.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(percentage: Double): PercentageRating = PercentageRating(percentage)
  }
}
