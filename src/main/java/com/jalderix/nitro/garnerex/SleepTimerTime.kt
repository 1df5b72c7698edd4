/*
 * Wraps a single Double time for a time-based sleep timer, created in Kotlin or by native code
 * through fromCpp.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class SleepTimerTime(
  val time: Double
) {
  companion object {
    // Called from native code by name
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(time: Double): SleepTimerTime =
        SleepTimerTime(time)
  }
}
