/*
 * Records the track and position reported when the queue ends as an immutable pair of Doubles,
 * built by native code through the static fromCpp factory that is protected from shrinking.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS struct/record 'PlaybackQueueEndedEvent'.
 */
@androidx.annotation.Keep
@DoNotStrip
data class PlaybackQueueEndedEvent(
  val track: Double,
  val position: Double
) {

  /**
   * Constructor called from C++.
   */
  @Keep
  @DoNotStrip
  @Suppress("unused", "RedundantSuppression")
  companion object {
    @androidx.annotation.Keep
    @DoNotStrip
    @Suppress("unused", "RedundantSuppression")
    @JvmStatic
    private fun fromCpp(track: Double, position: Double): PlaybackQueueEndedEvent {
      // Named arguments keep each value bound to the field of the same name.
      return PlaybackQueueEndedEvent(track = track, position = position)
    }
  }
}
