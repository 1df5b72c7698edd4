/*
 * Enumerates playback repeat modes, each paired with a fixed integer value.
 */
package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
enum class RepeatMode(val value: Int) {
  OFF(0),
  TRACK(1),
  QUEUE(2);

  @DoNotStrip
  companion object
}
