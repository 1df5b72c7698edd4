/*
 * Pairs a playing flag with a separate buffering flag in one immutable value that native code
 * builds through the static fromCpp factory, and nothing here stops both flags from being true at
 * once.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS struct/record 'PlayingState'.
 */
@androidx.annotation.Keep
@DoNotStrip
data class PlayingState(
  val playing: Boolean,
  val buffering: Boolean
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
    private fun fromCpp(playing: Boolean, buffering: Boolean): PlayingState {
      return PlayingState(playing = playing, buffering = buffering)
    }
  }
}
