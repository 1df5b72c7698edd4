package garnerex.support;

import com.jalderix.nitro.garnerex.RepeatMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatModeMapper {
    public static final RepeatModeMapper instance = new RepeatModeMapper();

    private RepeatModeMapper() {
    }

    /**
     * Codes are 0 off, 1 track and 2 queue. Any other code, including negatives, falls back to OFF
     * rather than failing.
     */
    public final RepeatMode toRepeatMode(int mode) {
        switch (mode) {
            case 1:
                return RepeatMode.TRACK;
            case 2:
                return RepeatMode.QUEUE;
            default:
                return RepeatMode.OFF;
        }
    }

    /**
     * This is the inverse of toRepeatMode for the three enum values.
     */
    public final int toRepeatCode(RepeatMode repeatMode) {
        Intrinsics.checkNotNullParameter(repeatMode, "repeatMode");
        switch (repeatMode) {
            case OFF:
                return 0;
            case TRACK:
                return 1;
            case QUEUE:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
