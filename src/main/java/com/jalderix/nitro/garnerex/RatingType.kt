package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union/enum 'RatingType', which can be one of the following:
 * - NONE (0)
 * - HEART (1)
 * - THUMBS_UP_DOWN (2)
 * - THREE_STARS (3)
 * - FOUR_STARS (4)
 * - FIVE_STARS (5)
 * - PERCENTAGE (6)
 */
@androidx.annotation.Keep
@DoNotStrip
enum class RatingType(val value: Int) {
  /**
   * Each value must match the number listed above rather than the constant's position in this
   * list.
   */
  NONE(0), HEART(1), THUMBS_UP_DOWN(2), THREE_STARS(3), FOUR_STARS(4), FIVE_STARS(5), PERCENTAGE(6);

  @DoNotStrip @Keep companion object
}
