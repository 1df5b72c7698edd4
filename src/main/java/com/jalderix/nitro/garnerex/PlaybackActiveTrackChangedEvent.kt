/*
 * Carries a change of active track: the last index, track and position beside the new index and
 * track, built from native code through the companion's factory.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Indices are Double, and only lastPosition is non-null.
 */
data class PlaybackActiveTrackChangedEvent(
  val lastIndex: Double?,
  val lastTrack: Track?,
  val lastPosition: Double,
  val index: Double?,
  val track: Track?
) {
  /**
   * fromCpp is private and kept static and unstripped so native code can still call it.
   */
  companion object {
    /**
     * Called from C++ to create an instance of this struct.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(lastIndex: Double?, lastTrack: Track?, lastPosition: Double, index: Double?, track: Track?): PlaybackActiveTrackChangedEvent = PlaybackActiveTrackChangedEvent(lastIndex, lastTrack, lastPosition, index, track)
  }
}
