/*
 * Holds one playWhenReady flag as an immutable value that native code builds through fromCpp,
 * while the keep annotations stop shrinking tools from removing members that no Kotlin code refers
 * to.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS struct/record 'PlaybackPlayWhenReadyChangedEvent'.
 */
@androidx.annotation.Keep
@DoNotStrip
data class PlaybackPlayWhenReadyChangedEvent(
  val playWhenReady: Boolean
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
    private fun fromCpp(playWhenReady: Boolean): PlaybackPlayWhenReadyChangedEvent {
      return PlaybackPlayWhenReadyChangedEvent(playWhenReady = playWhenReady)
    }
  }
}
