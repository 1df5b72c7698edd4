/*
 * Holds a set of Android player update options; every field is nullable, so a caller can leave any
 * of them unset.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class NitroAndroidUpdateOptions
@DoNotStrip
@Keep
constructor(
  val appKilledPlaybackBehavior: AppKilledPlaybackBehavior?,
  val skipSilence: Boolean?,
  val shuffle: Boolean?,
  val ratingType: RatingType?,
  val notificationButtons: Variant_NullType_NotificationButtonLayout?
) {
  // The annotations keep the private factory below from being stripped or renamed; it passes each
  // argument straight to the constructor in the same order.
  companion object {
    /**
     * Creates a new instance of NitroAndroidUpdateOptions from C++.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(appKilledPlaybackBehavior: AppKilledPlaybackBehavior?, skipSilence: Boolean?, shuffle: Boolean?, ratingType: RatingType?, notificationButtons: Variant_NullType_NotificationButtonLayout?): NitroAndroidUpdateOptions {
      return NitroAndroidUpdateOptions(appKilledPlaybackBehavior, skipSilence, shuffle, ratingType, notificationButtons)
    }
  }
}
