package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * iOS-specific configuration applied when setting up the player.
 */
data class PartialIOSSetupPlayerOptions(
  /**
   * Buffer-length hint passed to the underlying audio player.
   */
  val buffer: Double?,
  /**
   * Audio-session category used by the player on iOS.
   */
  val category: IOSCategory?,
  /**
   * Audio-session mode applied on iOS.
   */
  val categoryMode: IOSCategoryMode?,
  /**
   * Audio-session category options applied on iOS.
   */
  val categoryOptions: Array<IOSCategoryOptions>?,
  /**
   * Routing policy for the playback audio session.
   */
  val categoryPolicy: IOSCategoryPolicy?
) {
  /**
   * Generated equals and hashCode compare categoryOptions by array identity, not contents. fromCpp
   * must keep the constructor's parameter order and types, since C++ reaches this private method
   * by name and signature.
   */
  companion object {
    /**
     * Called from C++ to create an instance of this struct.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(buffer: Double?, category: IOSCategory?, categoryMode: IOSCategoryMode?, categoryOptions: Array<IOSCategoryOptions>?, categoryPolicy: IOSCategoryPolicy?): PartialIOSSetupPlayerOptions = PartialIOSSetupPlayerOptions(buffer, category, categoryMode, categoryOptions, categoryPolicy)
  }
}
