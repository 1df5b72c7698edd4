/*
 * Holds player options where android and progressUpdateEventInterval may be null, while both jump
 * intervals, capabilities and repeatMode must always be supplied. Native code builds it through
 * fromCpp.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JavaScript object/struct "Options".
 */
@androidx.annotation.Keep
@com.facebook.proguard.annotations.DoNotStrip
data class Options(
  val android: AndroidOptions?,
  val forwardJumpInterval: Double,
  val backwardJumpInterval: Double,
  val progressUpdateEventInterval: Variant_NullType_Double?,
  val capabilities: PlayerCapabilities,
  val repeatMode: RepeatMode
) {
  @Suppress("unused")
  companion object {
    // Called from native code by name
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(android: AndroidOptions?, forwardJumpInterval: Double, backwardJumpInterval: Double, progressUpdateEventInterval: Variant_NullType_Double?, capabilities: PlayerCapabilities, repeatMode: RepeatMode): Options {
      // forwardJumpInterval and backwardJumpInterval are both Double, so swapped positions would
      // compile and silently exchange them.
      return Options(android, forwardJumpInterval, backwardJumpInterval, progressUpdateEventInterval, capabilities, repeatMode)
    }
  }
}
