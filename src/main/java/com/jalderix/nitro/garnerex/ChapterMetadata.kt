/*
 * Immutable chapter record with start and end times and an optional title and url; fromCpp only
 * forwards its arguments to the constructor.
 */
package com.jalderix.nitro.garnerex

data class ChapterMetadata(
  val startTime: Double,
  val endTime: Double,
  val title: String?,
  val url: String?
) {
  companion object {
    @JvmStatic
    private fun fromCpp(startTime: Double, endTime: Double, title: String?, url: String?): ChapterMetadata {
      return ChapterMetadata(startTime, endTime, title, url)
    }
  }
}
