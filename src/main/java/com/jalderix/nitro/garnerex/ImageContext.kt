package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Context for artwork image requests, providing knowledge of the dimensions of the image's container.
 */
data class ImageContext(
  /**
   * The width of the image container in points (logical pixels). Useful for calculating the correct resolution to request.
   */
  @DoNotStrip
  @Keep
  val width: Double?,
  /**
   * The height of the image container in points (logical pixels). Useful for calculating the correct resolution to request.
   */
  @DoNotStrip
  @Keep
  val height: Double?
) {
  companion object {
    /* This is called "fromCpp" because it is a factory method accessed by C++ */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(width: Double?, height: Double?): ImageContext {
      // Either dimension may be null and is passed through as is; no default or range check is
      // applied here.
      return ImageContext(width, height)
    }
  }
}
