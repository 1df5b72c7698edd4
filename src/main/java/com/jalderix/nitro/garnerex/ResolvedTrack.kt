package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A track object with its artwork and children resolved
 */
@DoNotStrip
@Keep
data class ResolvedTrack(
  /**
   * The url of the resolved track
   */
  val url: String,
  /**
   * A resolved [Track.children][com.jalderix.nitro.garnerex.Track.children]
   */
  val children: Array<Track>?,
  /**
   * see [Track.carPlaySiriListButton][com.jalderix.nitro.garnerex.Track.carPlaySiriListButton]
   */
  val carPlaySiriListButton: CarPlaySiriListButtonPosition?,
  /**
   * A url string or a `require(...)` of the resource path
   */
  val src: String?,
  /**
   * A url string or a `require(...)` of the resource path
   */
  val artwork: String?,
  /**
   * The image source to place as the artwork. This is a URI or a `require(...)` resource.
   */
  val artworkSource: ImageSource?,
  /**
   * Determines if this image should be tinted by the CarPlay template in CarPlay.
   */
  val artworkCarPlayTinted: Boolean?,
  /**
   * The title of the media item
   */
  val title: String,
  /**
   * The subtitle of the media item
   */
  val subtitle: String?,
  /**
   * The name of the artist of the media item
   */
  val artist: String?,
  /**
   * The name of the album
   */
  val album: String?,
  /**
   * The description of the media item
   */
  val description: String?,
  /**
   * The name of the genre of the media item
   */
  val genre: String?,
  /**
   * The duration of the media item in seconds
   */
  val duration: Double?,
  /**
   * The styling for how to present the media item
   */
  val style: TrackStyle?,
  /**
   * The styling for how to present the items children
   */
  val childrenStyle: TrackStyle?,
  /**
   * If the media item is considered a favorite
   */
  val favorited: Boolean?,
  /**
   * Text displayed over a group of tracks
   */
  val groupTitle: String?,
  /**
   * Set to true if the track is a live stream
   */
  val live: Boolean?,
  /**
   * Array of [ImageRowItem] to display in a row in the media item
   */
  val imageRow: Array<ImageRowItem>?,
  /**
   * The replay gain used to normalize a track's volume level
   */
  val replayGain: Double?
) {
  companion object {
    /** Constructor called from C++ */
    @DoNotStrip
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(url: String, children: Array<Track>?, carPlaySiriListButton: CarPlaySiriListButtonPosition?, src: String?, artwork: String?, artworkSource: ImageSource?, artworkCarPlayTinted: Boolean?, title: String, subtitle: String?, artist: String?, album: String?, description: String?, genre: String?, duration: Double?, style: TrackStyle?, childrenStyle: TrackStyle?, favorited: Boolean?, groupTitle: String?, live: Boolean?, imageRow: Array<ImageRowItem>?, replayGain: Double?): ResolvedTrack {
      // Arguments pass through in declaration order, so adding, removing or reordering a field
      // means changing this list, the signature above and the native caller together. The
      // generated equals and hashCode compare children and imageRow by array reference, not by
      // content.
      return ResolvedTrack(url, children, carPlaySiriListButton, src, artwork, artworkSource, artworkCarPlayTinted, title, subtitle, artist, album, description, genre, duration, style, childrenStyle, favorited, groupTitle, live, imageRow, replayGain)
    }
  }
}
