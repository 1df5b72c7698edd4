package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A boolean heart rating (on/off).
 */
data class HeartRating(
  /**
   * Whether the track has a heart/love rating.
   */
  @DoNotStrip
  @Keep
  val hasHeart: Boolean
) {
  companion object {
    /* This is called "fromCpp" because it is a factory method accessed by C++ */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(hasHeart: Boolean): HeartRating {
      return HeartRating(hasHeart)
    }
  }
}
