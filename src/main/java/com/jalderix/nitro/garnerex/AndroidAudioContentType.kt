/*
 * Each constant carries the integer used across the JavaScript bridge; the annotations keep the
 * enum and its companion through code shrinking.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union/enum 'AndroidAudioContentType', which can be one of the following:
 * - MUSIC (0)
 * - SPEECH (1)
 * - SONIFICATION (2)
 * - MOVIE (3)
 * - UNKNOWN (4)
 */
@Keep
@DoNotStrip
enum class AndroidAudioContentType(val value: Int) {
  MUSIC(0), SPEECH(1), SONIFICATION(2), MOVIE(3), UNKNOWN(4);

  @DoNotStrip @Keep companion object
}
