/*
 * Represents a thumbs rating as one Boolean, true meaning thumbs up, and lets native code create
 * it through fromCpp.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class ThumbsRating(
  val isThumbsUp: Boolean
) {
  companion object {
    // Called from native code by name
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(isThumbsUp: Boolean): ThumbsRating =
        ThumbsRating(isThumbsUp)
  }
}
