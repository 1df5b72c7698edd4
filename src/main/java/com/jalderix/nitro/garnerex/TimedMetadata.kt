/*
 * Groups five optional text fields of timed metadata, any of which may be null, and lets native
 * code build them through fromCpp.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class TimedMetadata(
  val title: String?,
  val artist: String?,
  val album: String?,
  val date: String?,
  val genre: String?
) {
  companion object {
    // Called from native code by name
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(
      title: String?,
      artist: String?,
      album: String?,
      date: String?,
      genre: String?
    ): TimedMetadata = TimedMetadata(title, artist, album, date, genre)
  }
}
