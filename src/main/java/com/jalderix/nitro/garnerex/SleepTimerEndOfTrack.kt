/*
 * Carries one flag for an end-of-track sleep timer, built either directly in Kotlin or by native
 * code through the static fromCpp factory.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class SleepTimerEndOfTrack(
  val sleepWhenPlayedToEnd: Boolean
) {
  companion object {
    // Called from native code by name
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(sleepWhenPlayedToEnd: Boolean): SleepTimerEndOfTrack =
        SleepTimerEndOfTrack(sleepWhenPlayedToEnd)
  }
}
