/*
 * Derives the two PlayingState flags from the player's playing bit and its playback state. For
 * example, playing with BUFFERING gives true, true; playing with ENDED gives false, false; and not
 * playing always gives false, false.
 */
package garnerex.support;

import com.jalderix.nitro.garnerex.PlaybackState;
import com.jalderix.nitro.garnerex.PlayingState;

import kotlin.jvm.internal.Intrinsics;

public final class PlayingStateMapper {
    public static final PlayingStateMapper instance = new PlayingStateMapper();

    private PlayingStateMapper() {
    }

    public final PlayingState toPlayingState(boolean playing, PlaybackState playbackState) {
        Intrinsics.checkNotNullParameter(playbackState, "playbackState");
        return new PlayingState(playing && playbackState != PlaybackState.ERROR && playbackState != PlaybackState.ENDED && playbackState != PlaybackState.NONE, playing && (playbackState == PlaybackState.LOADING || playbackState == PlaybackState.BUFFERING));
    }
}
