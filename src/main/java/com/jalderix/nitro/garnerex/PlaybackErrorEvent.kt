package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * The event's error is nullable, so it may be emitted without a PlaybackError.
 */
data class PlaybackErrorEvent(
  val error: PlaybackError?
) {
  companion object {
    /**
     * Called from C++ to create an instance of this struct.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(error: PlaybackError?): PlaybackErrorEvent = PlaybackErrorEvent(error)
  }
}
