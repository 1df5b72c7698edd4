package garnerex.support;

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

    /**
     * Builds media-browse content-style extras. A null title or style leaves its key out of the
     * bundle.
     */
    private final android.os.Bundle buildBundle(String groupTitle, TrackStyle style, TrackStyle childrenStyle, String artwork) {
        android.os.Bundle extras = new android.os.Bundle();
        if (groupTitle != null) {
            extras.putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", groupTitle);
        }
        if (style != null) {
            extras.putInt("android.media.browse.CONTENT_STYLE_SINGLE_ITEM_HINT", instance.getStyleHint(style, artwork));
        }
        if (childrenStyle != null) {
            // Children share one hint for both browsable and playable items.
            int hint = instance.getStyleHint(childrenStyle, artwork);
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
                return isResourceImage ? 3 : 1;
            case GRID:
                return isResourceImage ? 4 : 2;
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
