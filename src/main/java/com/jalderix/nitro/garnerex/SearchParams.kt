package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Search parameters for natural language voice requests.
 */
@DoNotStrip
@Keep
data class SearchParams(
  /**
   * The resolved search mode
   */
  val mode: SearchMode?,
  /**
   * Free-form search term
   */
  val query: String,
  /**
   * Genre filter
   */
  val genre: String?,
  /**
   * Artist name filter
   */
  val artist: String?,
  /**
   * Album title filter
   */
  val album: String?,
  /**
   * Song title filter
   */
  val title: String?,
  /**
   * Playlist name filter
   */
  val playlist: String?
) {
  /**
   * Found by name and signature from native code, so parameter types and order must stay in step
   * with the constructor.
   */
  companion object {
    /** Constructor called from C++ */
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(mode: SearchMode?, query: String, genre: String?, artist: String?, album: String?, title: String?, playlist: String?): SearchParams {
      // mode may be null even though query never is, so callers must handle an unresolved mode.
      return SearchParams(mode, query, genre, artist, album, title, playlist)
    }
  }
}
