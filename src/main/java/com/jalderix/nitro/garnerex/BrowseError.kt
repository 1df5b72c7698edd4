/*
 * Wraps one non-null error message string; native code creates it through fromCpp, which passes
 * the message unchanged.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class BrowseError(
  val error: String
) {
  companion object {
    // Called from native code.
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(error: String): BrowseError {
      return BrowseError(error)
    }
  }
}
