/*
 * Carries now-playing track details: elapsed time, duration, text fields, an artwork string and an
 * optional rating variant, any of which may be null.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class NowPlayingMetadata
@DoNotStrip
@Keep
constructor(
  val elapsedTime: Double?,
  val title: String?,
  val album: String?,
  val artist: String?,
  val duration: Double?,
  val artwork: String?,
  val description: String?,
  val mediaId: String?,
  val genre: String?,
  val rating: Variant_HeartRating_ThumbsRating_StarRating_PercentageRating?
) {
  // The factory below passes all ten arguments by position to the constructor, so its parameter
  // order must match the property order exactly.
  companion object {
    /**
     * Creates a new instance of NowPlayingMetadata from C++.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(elapsedTime: Double?, title: String?, album: String?, artist: String?, duration: Double?, artwork: String?, description: String?, mediaId: String?, genre: String?, rating: Variant_HeartRating_ThumbsRating_StarRating_PercentageRating?): NowPlayingMetadata {
      return NowPlayingMetadata(elapsedTime, title, album, artist, duration, artwork, description, mediaId, genre, rating)
    }
  }
}
