package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents a track object that can be loaded and played.
 */
@DoNotStrip
@Keep
data class Track
/**
 * Both annotations stay on the constructor as well as the class so that shrinking keeps it,
 * because native code reaches it only through the factory below.
 */
@DoNotStrip
@Keep
constructor(
  /**
   * URL of track, can be a local file or remote URL.
   */
  val url: String?,
  /**
   * Source for audio content.
   */
  val src: String?,
  /**
   * URL of the cover image for the notification.
   */
  val artwork: String?,
  /**
   * Source for artwork image.
   */
  val artworkSource: ImageSource?,
  /**
   * Whether CarPlay should re-tint this track's artwork.
   */
  val artworkCarPlayTinted: Boolean?,
  /**
   * Title of the track.
   */
  val title: String,
  /**
   * Subtitle of the track.
   */
  val subtitle: String?,
  /**
   * Artist of the track.
   */
  val artist: String?,
  /**
   * Album of the track.
   */
  val album: String?,
  /**
   * Description of the track.
   */
  val description: String?,
  /**
   * Genre of the track.
   */
  val genre: String?,
  /**
   * Duration in seconds.
   */
  val duration: Double?,
  /**
   * Configuration for the track "Now Playing" style on CarPlay and Android Auto.
   */
  val style: TrackStyle?,
  /**
   * Configuration for the child list style on CarPlay and Android Auto.
   */
  val childrenStyle: TrackStyle?,
  /**
   * Whether the track is favorited by the user.
   */
  val favorited: Boolean?,
  /**
   * A name of a group, if this track is placed into a group. Used for displaying an index (e.g. A-Z labels) in lists.
   */
  val groupTitle: String?,
  /**
   * Whether the track is live.
   */
  val live: Boolean?,
  /**
   * Optional descriptor for a row of images shown beneath the card's text block.
   */
  val imageRow: Array<ImageRowItem>?,
  /**
   * Linear replaygain value to be applied by the player for this specific track
   */
  val replayGain: Double?
) {
  // @JvmStatic puts fromCpp on the Track class itself, so native code can call it without the
  // companion instance. It is private and marked unused because no Kotlin code calls it.
  companion object {
    /**
     * Creates a new instance of [Track]; called from native code.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(url: String?,
                        src: String?,
                        artwork: String?,
                        artworkSource: ImageSource?,
                        artworkCarPlayTinted: Boolean?,
                        title: String,
                        subtitle: String?,
                        artist: String?,
                        album: String?,
                        description: String?,
                        genre: String?,
                        duration: Double?,
                        style: TrackStyle?,
                        childrenStyle: TrackStyle?,
                        favorited: Boolean?,
                        groupTitle: String?,
                        live: Boolean?,
                        imageRow: Array<ImageRowItem>?,
                        replayGain: Double?): Track {
      // Arguments are positional, and many neighbouring parameters share the type String?.
      // Reordering either list therefore swaps fields silently, with no compile error. title is
      // the only non-nullable field.
      return Track(url, src, artwork, artworkSource, artworkCarPlayTinted, title, subtitle, artist, album, description, genre, duration, style, childrenStyle, favorited, groupTitle, live, imageRow, replayGain)
    }
  }
}
