package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A simple object containing all the relevant info for a button tab header.
 */
data class ImageRowItem(
  /**
   * The destination URL.
   */
  @DoNotStrip
  @Keep
  val url: String?,
  /**
   * The artwork url for the title.
   */
  @DoNotStrip
  @Keep
  val artwork: String?,
  /**
   * The artwork asset for the title. Either artwork or artworkSource must be specified (checked in that order).
   */
  @DoNotStrip
  @Keep
  val artworkSource: ImageSource?,
  /**
   * The row item's title.
   */
  @DoNotStrip
  @Keep
  val title: String
) {
  companion object {
    /* This is called "fromCpp" because it is a factory method accessed by C++ */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(url: String?, artwork: String?, artworkSource: ImageSource?, title: String): ImageRowItem {
      // Arguments go to the constructor in field order: url, artwork, artworkSource, title. Only
      // title is non-null, and nothing here checks that artwork or artworkSource is set.
      return ImageRowItem(url, artwork, artworkSource, title)
    }
  }
}
