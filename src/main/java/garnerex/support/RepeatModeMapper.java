/*
 * Translates between media3 repeat-mode integer codes and the Nitro RepeatMode enum, in both
 * directions. Round trips are lossless for the three enum values: OFF, TRACK and QUEUE map to
 * REPEAT_MODE_OFF, REPEAT_MODE_ONE and REPEAT_MODE_ALL, and back.
 */
package garnerex.support;

import androidx.media3.common.Player;

import com.jalderix.nitro.garnerex.RepeatMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatModeMapper {
    public static final RepeatModeMapper instance = new RepeatModeMapper();

    private RepeatModeMapper() {
    }

    /**
     * Codes are media3's REPEAT_MODE_OFF, REPEAT_MODE_ONE (track) and REPEAT_MODE_ALL (queue). Any
     * other code, including negatives, falls back to OFF rather than failing.
     */
    public final RepeatMode toRepeatMode(int mode) {
        switch (mode) {
            case Player.REPEAT_MODE_ONE:
                return RepeatMode.TRACK;
            case Player.REPEAT_MODE_ALL:
                return RepeatMode.QUEUE;
            default:
                return RepeatMode.OFF;
        }
    }

    /**
     * Inverse of toRepeatMode; the default branch throws only if RepeatMode gains a constant
     * without a case here.
     */
    public final int toRepeatCode(RepeatMode repeatMode) {
        Intrinsics.checkNotNullParameter(repeatMode, "repeatMode");
        switch (repeatMode) {
            case OFF:
                return Player.REPEAT_MODE_OFF;
            case TRACK:
                return Player.REPEAT_MODE_ONE;
            case QUEUE:
                return Player.REPEAT_MODE_ALL;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
