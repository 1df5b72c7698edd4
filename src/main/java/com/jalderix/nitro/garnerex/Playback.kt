package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Pairs a playback state with an error, which may be null.
 */
data class Playback(
  val state: PlaybackState,
  val error: PlaybackError?
) {
  companion object {
    /**
     * Called from C++ to create an instance of this struct.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(state: PlaybackState, error: PlaybackError?): Playback = Playback(state, error)
  }
}
