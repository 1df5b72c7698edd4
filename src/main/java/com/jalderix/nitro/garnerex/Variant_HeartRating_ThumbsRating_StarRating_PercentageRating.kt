/*
 * Represents one rating of four kinds as a sealed type whose cases First through Fourth wrap
 * HeartRating, ThumbsRating, StarRating and PercentageRating in that order, matching the order in
 * the type's name. Values are built through the overloaded create functions, and a when over them
 * is exhaustive only with all four branches.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

sealed class Variant_HeartRating_ThumbsRating_StarRating_PercentageRating {
  data class First(val value: HeartRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating()
  data class Second(val value: ThumbsRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating()
  data class Third(val value: StarRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating()
  data class Fourth(val value: PercentageRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating()
  /**
   * Each overload is chosen by the argument's static type, so create(star) with a StarRating
   * returns Third(star).
   */
  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: HeartRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating {
      return First(value)
    }
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: ThumbsRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating {
      return Second(value)
    }
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: StarRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating {
      return Third(value)
    }
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: PercentageRating): Variant_HeartRating_ThumbsRating_StarRating_PercentageRating {
      return Fourth(value)
    }
  }
}
