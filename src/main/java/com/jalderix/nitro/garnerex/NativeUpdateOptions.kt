/*
 * Bundles optional player update settings: Android options, forward and backward jump intervals, a
 * progress event interval, capabilities and playback rates. Any of these may be null.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Because iosPlaybackRates is a DoubleArray, the generated equals and hashCode compare it by
 * reference, not by its contents.
 */
data class NativeUpdateOptions(
  val android: NitroAndroidUpdateOptions?,
  val forwardJumpInterval: Double?,
  val backwardJumpInterval: Double?,
  val progressUpdateEventInterval: Variant_NullType_Double?,
  val capabilities: PlayerCapabilities?,
  val iosPlaybackRates: DoubleArray?
) {
  companion object {
    @JvmStatic
    @Keep
    @DoNotStrip
    private fun fromCpp(android: NitroAndroidUpdateOptions?, forwardJumpInterval: Double?, backwardJumpInterval: Double?, progressUpdateEventInterval: Variant_NullType_Double?, capabilities: PlayerCapabilities?, iosPlaybackRates: DoubleArray?): NativeUpdateOptions {
      return NativeUpdateOptions(android, forwardJumpInterval, backwardJumpInterval, progressUpdateEventInterval, capabilities, iosPlaybackRates)
    }
  }
}
