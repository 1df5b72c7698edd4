/*
 * Holds a set of player update options as an immutable data class in which every field is
 * nullable; a private static factory builds instances from the same six arguments in declaration
 * order.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class UpdateOptions(
    val android: NitroAndroidUpdateOptions?,
    val forwardJumpInterval: Double?,
    val backwardJumpInterval: Double?,
    val progressUpdateEventInterval: Variant_NullType_Double?,
    val capabilities: PlayerCapabilities?,
    val iosPlaybackRates: DoubleArray?
) {
  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(
        android: NitroAndroidUpdateOptions?,
        forwardJumpInterval: Double?,
        backwardJumpInterval: Double?,
        progressUpdateEventInterval: Variant_NullType_Double?,
        capabilities: PlayerCapabilities?,
        iosPlaybackRates: DoubleArray?
    ): UpdateOptions {
      // Arguments pass straight through by position, so their order must match the constructor's.
      return UpdateOptions(android, forwardJumpInterval, backwardJumpInterval, progressUpdateEventInterval, capabilities, iosPlaybackRates)
    }
  }
}
