/*
 * Four now-playing buttons (shuffle, repeat, favorite, playback rate) with fixed values 0 to 3 in
 * that order.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class CarPlayNowPlayingButton(@DoNotStrip @Keep val value: Int) {
  SHUFFLE(0),
  REPEAT(1),
  FAVORITE(2),
  PLAYBACK_RATE(3);

  companion object
}
