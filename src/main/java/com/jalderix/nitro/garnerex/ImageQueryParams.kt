package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Query parameters passed into the image URL.
 */
data class ImageQueryParams(
  /**
   * The interpolated width value from the original tag.
   */
  @DoNotStrip
  @Keep
  val width: String?,
  /**
   * The interpolated height value from the original tag.
   */
  @DoNotStrip
  @Keep
  val height: String?
) {
  companion object {
    /* This is called "fromCpp" because it is a factory method accessed by C++ */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(width: String?, height: String?): ImageQueryParams {
      // Width and height stay strings and may be null; no numeric parsing or validation happens
      // here.
      return ImageQueryParams(width, height)
    }
  }
}
