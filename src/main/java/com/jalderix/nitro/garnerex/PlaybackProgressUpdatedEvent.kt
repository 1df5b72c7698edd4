/*
 * Bundles track, position, duration and buffered as Doubles in one immutable progress event, which
 * native code creates through the static fromCpp factory that the keep annotations protect from
 * shrinking.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS struct/record 'PlaybackProgressUpdatedEvent'.
 */
@androidx.annotation.Keep
@DoNotStrip
data class PlaybackProgressUpdatedEvent(
  val track: Double,
  val position: Double,
  val duration: Double,
  val buffered: Double
) {

  /**
   * Constructor called from C++.
   */
  @Keep
  @DoNotStrip
  @Suppress("unused", "RedundantSuppression")
  companion object {
    /**
     * The parameter order and types make up the method signature that native code looks up, so
     * changing them breaks that lookup.
     */
    @androidx.annotation.Keep
    @DoNotStrip
    @Suppress("unused", "RedundantSuppression")
    @JvmStatic
    private fun fromCpp(
      track: Double,
      position: Double,
      duration: Double,
      buffered: Double
    ): PlaybackProgressUpdatedEvent {
      return PlaybackProgressUpdatedEvent(track = track, position = position, duration = duration, buffered = buffered)
    }
  }
}
