/*
 * Converts media3 rating objects into a sealed set of plain value types, one per rating style.
 * Each value records whether the rating was actually set.
 */
package media

import androidx.media3.common.HeartRating
import androidx.media3.common.PercentageRating
import androidx.media3.common.StarRating
import androidx.media3.common.ThumbRating

/**
 * A rating as an outside controller sets it. An unrated one is not valid.
 */
sealed class Rating {
  /**
   * This is copied from the source rating's isRated flag.
   */
  abstract val isValid: Boolean

  companion object {
    /**
     * Heart, thumb, star and percentage ratings are mapped, and any other subtype yields null.
     * Star and percentage values are widened to Double.
     */
    fun from(rating: androidx.media3.common.Rating): Rating? = when (rating) {
      is HeartRating -> HeartRatingValue(rating.isRated, rating.isHeart)
      is ThumbRating -> ThumbsRatingValue(rating.isRated, rating.isThumbsUp)
      is StarRating -> StarRatingValue(rating.isRated, rating.starRating.toDouble())
      is PercentageRating -> PercentageRatingValue(rating.isRated, rating.percent.toDouble())
      else -> null
    }
  }
}

/**
 * value holds the source's isHeart flag.
 */
class HeartRatingValue(override val isValid: Boolean, val value: Boolean) : Rating()

/**
 * value holds the source's isThumbsUp flag.
 */
class ThumbsRatingValue(override val isValid: Boolean, val value: Boolean) : Rating()

class StarRatingValue(override val isValid: Boolean, val stars: Double) : Rating()

class PercentageRatingValue(override val isValid: Boolean, val value: Double) : Rating()
