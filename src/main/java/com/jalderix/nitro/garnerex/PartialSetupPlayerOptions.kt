package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Partial options to configure a playback, use `null` for options you don't want to change.
 * Configuration applied when setting up the player.
 */
data class PartialSetupPlayerOptions(
  /**
   * Android specific settings used during player setup.
   */
  val android: PartialAndroidSetupPlayerOptions?,
  /**
   * iOS specific settings used during player setup.
   */
  val ios: PartialIOSSetupPlayerOptions?,
  /**
   * Whether to automatically update the metadata of the currently loaded track.
   */
  val autoUpdateMetadata: Boolean?,
  /**
   * Controls automatic retry behavior for fetching audio sources.
   *
   * - `true`: enable with defaults
   * - `false`: disable retries
   * - a retry config: enable with custom retry settings
   */
  val retry: Variant_Boolean_RetryConfig?
) {
  /**
   * Every field may be null, meaning leave that option unchanged, so a fully null instance
   * requests no change. fromCpp is reached from C++, so its parameter order and types must track
   * the constructor's.
   */
  companion object {
    /**
     * Called from C++ to create an instance of this struct.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(android: PartialAndroidSetupPlayerOptions?, ios: PartialIOSSetupPlayerOptions?, autoUpdateMetadata: Boolean?, retry: Variant_Boolean_RetryConfig?): PartialSetupPlayerOptions = PartialSetupPlayerOptions(android, ios, autoUpdateMetadata, retry)
  }
}
