/*
 * Pairs a Track with whether it is now favorited; fromCpp forwards both to the constructor.
 */
package com.jalderix.nitro.garnerex

data class FavoriteChangedEvent(
  val track: Track,
  val favorited: Boolean
) {
  companion object {
    @JvmStatic
    private fun fromCpp(track: Track, favorited: Boolean): FavoriteChangedEvent {
      return FavoriteChangedEvent(track, favorited)
    }
  }
}
