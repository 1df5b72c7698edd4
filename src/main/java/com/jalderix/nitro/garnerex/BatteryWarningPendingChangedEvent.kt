/*
 * Event payload holding one flag for whether a battery warning is pending; fromCpp builds it for
 * native callers and forwards the flag unchanged.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class BatteryWarningPendingChangedEvent(
  val pending: Boolean
) {
  companion object {
    // Called from native code.
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(pending: Boolean): BatteryWarningPendingChangedEvent {
      return BatteryWarningPendingChangedEvent(pending)
    }
  }
}
