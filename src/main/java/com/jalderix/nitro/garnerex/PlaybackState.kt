package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union/enum 'PlaybackState', which can be one of the following:
 * - NONE (0)
 * - READY (1)
 * - PLAYING (2)
 * - PAUSED (3)
 * - STOPPED (4)
 * - LOADING (5)
 * - BUFFERING (6)
 * - ERROR (7)
 * - ENDED (8)
 */
@androidx.annotation.Keep
@DoNotStrip
enum class PlaybackState(val value: Int) {
  /**
   * The explicit value, not the ordinal, must equal the number listed above, so reordering is
   * harmless but renumbering desynchronises states.
   */
  NONE(0), READY(1), PLAYING(2), PAUSED(3), STOPPED(4), LOADING(5), BUFFERING(6), ERROR(7), ENDED(8);

  @DoNotStrip @Keep companion object
}
