/*
 * Holds one image request: a URI plus an optional HTTP method, headers and body. Native code
 * creates instances through the companion's fromCpp, which passes its arguments unchanged to the
 * constructor.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class ImageSource(
  val uri: String,
  val method: HttpMethod?,
  @Keep
  val headers: Map<String, String>?,
  val body: String?
) {
  @DoNotStrip
  @Keep
  companion object {
    /**
     * Called from native code to build an instance.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      uri: String,
      method: HttpMethod?,
      headers: Map<String, String>?,
      body: String?
    ): ImageSource {
      return ImageSource(uri, method, headers, body)
    }
  }
}
