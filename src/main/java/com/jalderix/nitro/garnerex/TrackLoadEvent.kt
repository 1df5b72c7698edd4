package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Payload of the track load event: the newly-loading track together with the queue.
 */
@DoNotStrip
@Keep
data class TrackLoadEvent
@DoNotStrip
@Keep
constructor(
  val track: Track,
  val queue: Array<Track>,
  /**
   * Index of the newly-loaded track inside `queue`.
   */
  val startIndex: Double
) {
  // Static factory that is reached only from native code, like Track.fromCpp.
  companion object {
    /**
     * Creates a new instance of [TrackLoadEvent]; called from native code.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(track: Track,
                        queue: Array<Track>,
                        startIndex: Double): TrackLoadEvent {
      // Positional, so the order must match the constructor: track, queue, startIndex.
      return TrackLoadEvent(track, queue, startIndex)
    }
  }
}
