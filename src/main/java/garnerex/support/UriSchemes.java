package garnerex.support;

import android.net.Uri;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UriSchemes {
    public static final UriSchemes instance = new UriSchemes();
    /**
     * A scheme is a letter followed by letters, digits, +, . or -, anchored at the start of the
     * string.
     */
    private static final Regex schemePattern = new Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://");

    private UriSchemes() {
    }

    private final boolean isDataUri(String value) {
        return StringsKt.startsWith(value, "data:", true);
    }

    public final boolean hasUriScheme(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return isDataUri(value) || schemePattern.containsMatchIn(value);
    }

    public final boolean isLocalUri(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (isDataUri(value)) {
            return true;
        }
        String scheme = Uri.parse(value).getScheme();
        if (scheme != null) {
            String normalizedScheme = scheme.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(normalizedScheme, "toLowerCase(...)");
            if (normalizedScheme != null) {
                return Intrinsics.areEqual(normalizedScheme, "content") || Intrinsics.areEqual(normalizedScheme, "file") || Intrinsics.areEqual(normalizedScheme, "android.resource");
            }
        }
        return false;
    }
}
