package garnerex.support;

import com.jalderix.nitro.garnerex.AndroidAudioContentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeMapper {
    public static final ContentTypeMapper instance = new ContentTypeMapper();

    private ContentTypeMapper() {
    }

    /**
     * Maps the enum to its integer content-type code, with UNKNOWN as 0. The default branch throws
     * only if a constant is added without a case here.
     */
    public final int toContentTypeCode(AndroidAudioContentType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        switch (value) {
            case MUSIC:
                return 2;
            case SPEECH:
                return 1;
            case SONIFICATION:
                return 4;
            case MOVIE:
                return 3;
            case UNKNOWN:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
