package garnerex.support;

import androidx.media3.common.C;

import com.jalderix.nitro.garnerex.AndroidAudioContentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeMapper {
    public static final ContentTypeMapper instance = new ContentTypeMapper();

    private ContentTypeMapper() {
    }

    /**
     * Maps the enum to its integer content-type code, with UNKNOWN as C.AUDIO_CONTENT_TYPE_UNKNOWN. The default branch throws
     * only if a constant is added without a case here.
     */
    public final int toContentTypeCode(AndroidAudioContentType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        switch (value) {
            case MUSIC:
                return C.AUDIO_CONTENT_TYPE_MUSIC;
            case SPEECH:
                return C.AUDIO_CONTENT_TYPE_SPEECH;
            case SONIFICATION:
                return C.AUDIO_CONTENT_TYPE_SONIFICATION;
            case MOVIE:
                return C.AUDIO_CONTENT_TYPE_MOVIE;
            case UNKNOWN:
                return C.AUDIO_CONTENT_TYPE_UNKNOWN;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
