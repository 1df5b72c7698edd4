/*
 * Holds a star rating as a Double with no range check, so fractions and any other value pass
 * through fromCpp unchanged.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class StarRating(
  val stars: Double
) {
  companion object {
    // Called from native code by name
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(stars: Double): StarRating =
        StarRating(stars)
  }
}
