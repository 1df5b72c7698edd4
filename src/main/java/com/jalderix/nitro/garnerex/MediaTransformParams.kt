/*
 * Pairs a RequestConfig with an optional ImageContext. Native code creates instances via fromCpp,
 * which passes both values straight to the constructor.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class MediaTransformParams(@Keep val request: RequestConfig, val context: ImageContext?) {
  @DoNotStrip
  @Keep
  companion object {
    /**
     * Called from native code to build an instance.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(request: RequestConfig, context: ImageContext?): MediaTransformParams {
      return MediaTransformParams(request, context)
    }
  }
}
