/*
 * Holds a required path and optional route parameters given to a browser source callback; native
 * code builds it through fromCpp, which forwards both unchanged.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class BrowserSourceCallbackParam(
  val path: String,
  val routeParams: Map<String, String>?
) {
  companion object {
    // Called from native code.
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(path: String, routeParams: Map<String, String>?): BrowserSourceCallbackParam {
      return BrowserSourceCallbackParam(path, routeParams)
    }
  }
}
