/*
 * Wraps an optional NavigationError as an event, and fromCpp builds one from that single, possibly
 * null, error.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class NavigationErrorEvent(
  val error: NavigationError?
) {
  companion object {
    @JvmStatic
    @Keep
    @DoNotStrip
    private fun fromCpp(error: NavigationError?): NavigationErrorEvent {
      return NavigationErrorEvent(error)
    }
  }
}
