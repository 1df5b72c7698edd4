/*
 * Carries sixteen optional track details, every one a nullable String, including the track number
 * and year. A static factory forwards each argument unchanged to the primary constructor.
 */
package com.jalderix.nitro.garnerex

data class TrackMetadata(
  val title: String?,
  val artist: String?,
  val albumTitle: String?,
  val subtitle: String?,
  val description: String?,
  val artworkUri: String?,
  val trackNumber: String?,
  val composer: String?,
  val conductor: String?,
  val genre: String?,
  val compilation: String?,
  val station: String?,
  val mediaType: String?,
  val creationDate: String?,
  val creationYear: String?,
  val url: String?
) {
  companion object {
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(title: String?, artist: String?, albumTitle: String?, subtitle: String?, description: String?, artworkUri: String?, trackNumber: String?, composer: String?, conductor: String?, genre: String?, compilation: String?, station: String?, mediaType: String?, creationDate: String?, creationYear: String?, url: String?): TrackMetadata {
      // Order matters here: every parameter is String?, so swapping two arguments would still
      // compile.
      return TrackMetadata(title, artist, albumTitle, subtitle, description, artworkUri, trackNumber, composer, conductor, genre, compilation, station, mediaType, creationDate, creationYear, url)
    }
  }
}
