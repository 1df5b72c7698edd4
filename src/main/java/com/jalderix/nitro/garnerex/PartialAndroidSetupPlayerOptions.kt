/*
 * Holds Android player setup options in which every field is nullable, so any option may be left
 * unset. Native code creates instances only through the static fromCpp factory. The keep
 * annotations stop shrinking from removing or renaming the class and factory, which native code
 * looks up by name.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JavaScript object/struct "PartialAndroidSetupPlayerOptions".
 */
@androidx.annotation.Keep
@com.facebook.proguard.annotations.DoNotStrip
data class PartialAndroidSetupPlayerOptions(
  val minBuffer: Double?,
  val audioOffload: Variant_Boolean_AndroidAudioOffloadSettings?,
  val maxBuffer: Double?,
  val backBuffer: Double?,
  val playBuffer: Double?,
  val rebufferBuffer: Variant_NullType_Double?,
  val maxCacheSize: Double?,
  val audioContentType: AndroidAudioContentType?,
  val handleAudioBecomingNoisy: Boolean?,
  val wakeMode: AndroidPlayerWakeMode?,
  val downsamplingProcessor: Boolean?,
  val allowedArtworkParentPaths: Array<String>?
) {
  /**
   * Kotlin code never calls fromCpp, so the unused warning is silenced.
   */
  @Suppress("unused")
  companion object {
    // Called from native code by name
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(minBuffer: Double?, audioOffload: Variant_Boolean_AndroidAudioOffloadSettings?, maxBuffer: Double?, backBuffer: Double?, playBuffer: Double?, rebufferBuffer: Variant_NullType_Double?, maxCacheSize: Double?, audioContentType: AndroidAudioContentType?, handleAudioBecomingNoisy: Boolean?, wakeMode: AndroidPlayerWakeMode?, downsamplingProcessor: Boolean?, allowedArtworkParentPaths: Array<String>?): PartialAndroidSetupPlayerOptions {
      // Arguments are passed by position in constructor order. Five parameters are Double?, so a
      // reordering would still compile but put one buffer value into another field.
      return PartialAndroidSetupPlayerOptions(minBuffer, audioOffload, maxBuffer, backBuffer, playBuffer, rebufferBuffer, maxCacheSize, audioContentType, handleAudioBecomingNoisy, wakeMode, downsamplingProcessor, allowedArtworkParentPaths)
    }
  }
}
