/*
 * Converts the media layer's Rating values into the Nitro rating variant. Each of the four known
 * rating kinds is wrapped in its matching variant case, but only when its isValid check passes. An
 * invalid rating or any other Rating subtype yields null, so callers must read a null result as no
 * rating.
 */
package garnerex.support;

import com.jalderix.nitro.garnerex.HeartRating;
import com.jalderix.nitro.garnerex.PercentageRating;
import com.jalderix.nitro.garnerex.StarRating;
import com.jalderix.nitro.garnerex.ThumbsRating;
import com.jalderix.nitro.garnerex.Variant_HeartRating_ThumbsRating_StarRating_PercentageRating;

import kotlin.jvm.internal.Intrinsics;
import media.HeartRatingValue;
import media.PercentageRatingValue;
import media.Rating;
import media.StarRatingValue;
import media.ThumbsRatingValue;

public final class RatingMapper {
    public static final RatingMapper instance = new RatingMapper();

    private RatingMapper() {
    }

    public final Variant_HeartRating_ThumbsRating_StarRating_PercentageRating toRating(Rating rating) {
        Intrinsics.checkNotNullParameter(rating, "rating");
        if (rating instanceof HeartRatingValue) {
            HeartRatingValue heartRating = (HeartRatingValue) rating;
            if (heartRating.isValid()) {
                return Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.Companion.create(new HeartRating(heartRating.getValue()));
            }
            // An invalid heart rating is dropped rather than passed on with some default value.
            return null;
        }
        if (rating instanceof ThumbsRatingValue) {
            ThumbsRatingValue thumbsRating = (ThumbsRatingValue) rating;
            if (thumbsRating.isValid()) {
                return Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.Companion.create(new ThumbsRating(thumbsRating.getValue()));
            }
            return null;
        }
        if (rating instanceof StarRatingValue) {
            StarRatingValue starRating = (StarRatingValue) rating;
            if (starRating.isValid()) {
                // Star ratings carry their value through getStars; the other kinds use getValue.
                return Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.Companion.create(new StarRating(starRating.getStars()));
            }
            return null;
        }
        if (rating instanceof PercentageRatingValue) {
            PercentageRatingValue percentageRating = (PercentageRatingValue) rating;
            if (percentageRating.isValid()) {
                return Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.Companion.create(new PercentageRating(percentageRating.getValue()));
            }
            return null;
        }
        // Reached for any Rating subtype outside the four handled here.
        return null;
    }
}
