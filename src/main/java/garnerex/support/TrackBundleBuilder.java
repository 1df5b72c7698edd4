/*
 * Builds the content-style extras Bundle that media browsers read for a browse item, from either a
 * Track or a ResolvedTrack; both public methods pass the same four fields to buildBundle. A field
 * left null just omits its key, so a track with no group title and no styles gets an empty Bundle.
 * The artwork string decides between the plain and the category variants of the list and grid
 * style constants.
 */
package garnerex.support;

import androidx.media3.session.MediaConstants;

import com.jalderix.nitro.garnerex.ResolvedTrack;
import com.jalderix.nitro.garnerex.Track;
import com.jalderix.nitro.garnerex.TrackStyle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TrackBundleBuilder {
    public static final TrackBundleBuilder instance = new TrackBundleBuilder();

    private TrackBundleBuilder() {
    }

    private final android.os.Bundle buildBundle(String groupTitle, TrackStyle style, TrackStyle childrenStyle, String artwork) {
        android.os.Bundle extras = new android.os.Bundle();
        if (groupTitle != null) {
            extras.putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", groupTitle);
        }
        if (style != null) {
            extras.putInt("android.media.browse.CONTENT_STYLE_SINGLE_ITEM_HINT", getStyleHint(style, artwork));
        }
        if (childrenStyle != null) {
            // The children style sets the hint for both browsable and playable children, so the
            // two always share one value.
            int hint = getStyleHint(childrenStyle, artwork);
            extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", hint);
            extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", hint);
        }
        return extras;
    }

    private final int getStyleHint(TrackStyle style, String artwork) {
        boolean isResourceImage = false;
        if (artwork != null && StringsKt.startsWith(artwork, "android.resource://", false)) {
            isResourceImage = true;
        }
        switch (style) {
            case LIST:
                return isResourceImage ? MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_CATEGORY_LIST_ITEM : MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_LIST_ITEM;
            case GRID:
                return isResourceImage ? MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_CATEGORY_GRID_ITEM : MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_GRID_ITEM;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final android.os.Bundle buildTrackBundle(Track track) {
        Intrinsics.checkNotNullParameter(track, "track");
        return buildBundle(track.getGroupTitle(), track.getStyle(), track.getChildrenStyle(), track.getArtwork());
    }

    public final android.os.Bundle buildResolvedBundle(ResolvedTrack resolvedTrack) {
        Intrinsics.checkNotNullParameter(resolvedTrack, "resolvedTrack");
        return buildBundle(resolvedTrack.getGroupTitle(), resolvedTrack.getStyle(), resolvedTrack.getChildrenStyle(), resolvedTrack.getArtwork());
    }
}
