/*
 * Carries two optional offload requirements across the bridge; native code builds it through
 * fromCpp, which the annotations keep although no Kotlin code calls it.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JavaScript object/struct "AndroidAudioOffloadSettings".
 */
@Keep
@DoNotStrip
data class AndroidAudioOffloadSettings(
  /**
   * Offload only where the device plays gapless audio in offload mode.
   */
  val gaplessSupportRequired: Boolean?,
  /**
   * Offload only where the device changes speed in offload mode.
   */
  val rateChangeSupportRequired: Boolean?
) {
  companion object {
    /** Constructor called from C++ */
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(gaplessSupportRequired: Boolean?, rateChangeSupportRequired: Boolean?): AndroidAudioOffloadSettings {
      return AndroidAudioOffloadSettings(gaplessSupportRequired, rateChangeSupportRequired)
    }
  }
}
