package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RemoteSetRatingEvent'.
 */
@DoNotStrip
data class RemoteSetRatingEvent(val rating: Variant_HeartRating_ThumbsRating_StarRating_PercentageRating) {
  /**
   * The rating keeps whichever variant case native code built, and no conversion between rating
   * kinds happens here.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(rating: Variant_HeartRating_ThumbsRating_StarRating_PercentageRating): RemoteSetRatingEvent {
      return RemoteSetRatingEvent(rating)
    }
  }
}
