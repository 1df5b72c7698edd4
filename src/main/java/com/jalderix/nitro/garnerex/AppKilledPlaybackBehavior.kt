/*
 * Three choices, each tagged with the integer used across the JavaScript bridge; the annotations
 * keep the enum and its companion through code shrinking.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union/enum 'AppKilledPlaybackBehavior', which can be one of the following:
 * - CONTINUE_PLAYBACK (0)
 * - PAUSE_PLAYBACK (1)
 * - STOP_PLAYBACK_AND_REMOVE_NOTIFICATION (2)
 */
@Keep
@DoNotStrip
enum class AppKilledPlaybackBehavior(val value: Int) {
  CONTINUE_PLAYBACK(0), PAUSE_PLAYBACK(1), STOP_PLAYBACK_AND_REMOVE_NOTIFICATION(2);

  @DoNotStrip @Keep companion object
}
