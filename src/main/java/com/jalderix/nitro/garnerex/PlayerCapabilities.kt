/*
 * Describes which player controls are enabled as twelve nullable flags, so each flag can be true,
 * false or absent (null), and native code builds it through the static fromCpp factory that the
 * keep annotations preserve.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS struct/record 'PlayerCapabilities'.
 */
@androidx.annotation.Keep
@DoNotStrip
data class PlayerCapabilities(
  val play: Boolean?,
  val pause: Boolean?,
  val stop: Boolean?,
  val seekTo: Boolean?,
  val skipToNext: Boolean?,
  val skipToPrevious: Boolean?,
  val jumpForward: Boolean?,
  val jumpBackward: Boolean?,
  val favorite: Boolean?,
  val shuffleMode: Boolean?,
  val repeatMode: Boolean?,
  val playbackRate: Boolean?
) {

  /**
   * Constructor called from C++.
   */
  @Keep
  @DoNotStrip
  @Suppress("unused", "RedundantSuppression")
  companion object {
    /**
     * Every parameter is nullable to match its field, and a null passed in stays null rather than
     * becoming false, so data-class equality treats null and false as different values.
     */
    @androidx.annotation.Keep
    @DoNotStrip
    @Suppress("unused", "RedundantSuppression")
    @JvmStatic
    private fun fromCpp(
      play: Boolean?,
      pause: Boolean?,
      stop: Boolean?,
      seekTo: Boolean?,
      skipToNext: Boolean?,
      skipToPrevious: Boolean?,
      jumpForward: Boolean?,
      jumpBackward: Boolean?,
      favorite: Boolean?,
      shuffleMode: Boolean?,
      repeatMode: Boolean?,
      playbackRate: Boolean?
    ): PlayerCapabilities {
      // Named arguments tie each flag to its field by name, so reordering the constructor's
      // parameters cannot swap any of the twelve flags.
      return PlayerCapabilities(
        play = play,
        pause = pause,
        stop = stop,
        seekTo = seekTo,
        skipToNext = skipToNext,
        skipToPrevious = skipToPrevious,
        jumpForward = jumpForward,
        jumpBackward = jumpBackward,
        favorite = favorite,
        shuffleMode = shuffleMode,
        repeatMode = repeatMode,
        playbackRate = playbackRate
      )
    }
  }
}
