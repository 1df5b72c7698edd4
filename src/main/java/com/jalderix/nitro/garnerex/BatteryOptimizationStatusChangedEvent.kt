/*
 * Event payload carrying the new battery optimization status; native code builds it through the
 * private fromCpp factory, which only forwards the status.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class BatteryOptimizationStatusChangedEvent(
  val status: BatteryOptimizationStatus
) {
  companion object {
    // Called from native code.
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(status: BatteryOptimizationStatus): BatteryOptimizationStatusChangedEvent {
      return BatteryOptimizationStatusChangedEvent(status)
    }
  }
}
