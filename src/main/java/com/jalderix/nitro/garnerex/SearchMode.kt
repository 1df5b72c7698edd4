/*
 * Defines the search kinds, each with a fixed integer code that survives code shrinking.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class SearchMode(@DoNotStrip @Keep val value: Int) {
  /**
   * Codes run 0 to 5 in declaration order, so each value matches its ordinal.
   */
  ARTIST(0),
  ALBUM(1),
  GENRE(2),
  ANY(3),
  SONG(4),
  PLAYLIST(5);

  companion object
}
