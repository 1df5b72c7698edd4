/*
 * Pairs an optional title and artist as a now-playing update; the private factory below forwards
 * both, in that order, to the constructor.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class NowPlayingUpdate
@DoNotStrip
@Keep
constructor(
  val title: String?,
  val artist: String?
) {
  companion object {
    /**
     * Creates a new instance of NowPlayingUpdate from C++.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(title: String?, artist: String?): NowPlayingUpdate {
      return NowPlayingUpdate(title, artist)
    }
  }
}
