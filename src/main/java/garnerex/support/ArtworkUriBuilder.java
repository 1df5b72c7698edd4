package garnerex.support;

import android.content.Context;
import android.net.Uri;

import com.jalderix.nitro.NitroModules;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkUriBuilder {
    public static final ArtworkUriBuilder instance = new ArtworkUriBuilder();

    private ArtworkUriBuilder() {
    }

    private final String artworkAuthority(Context ctx) {
        // For package a.b the authority is a.b.garnerex.artwork.
        return ctx.getPackageName() + ".garnerex.artwork";
    }

    // Default-argument entry point: without a context argument the Nitro application context is used.
    public static String toArtworkUri$default(ArtworkUriBuilder builder, String source, Context ctx, int mask, Object marker) {
        // Bit value 2 of mask marks the context argument as omitted.
        return builder.toArtworkUri(source, (mask & 2) != 0 ? NitroModules.Companion.getApplicationContext() : ctx);
    }

    public final Uri extractFileSrc(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String src = uri.getQueryParameter("src");
        if (src == null) {
            return null;
        }
        Uri srcUri = Uri.parse(src);
        String scheme = srcUri.getScheme();
        if (scheme != null) {
            scheme = scheme.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
        }
        if (Intrinsics.areEqual(scheme, "file")) {
            return srcUri;
        }
        return null;
    }

    public final String toArtworkUri(String source, Context ctx) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Without a context the authority cannot be built, so the source is returned as it is.
        if (ctx == null) {
            return source;
        }
        String rawScheme = Uri.parse(source).getScheme();
        if (rawScheme != null) {
            String scheme = rawScheme.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
            if (scheme == null) {
                return source;
            }
            if (Intrinsics.areEqual(scheme, "content")) {
                Uri parsed = Uri.parse(source);
                if (Intrinsics.areEqual(parsed.getAuthority(), artworkAuthority(ctx))) {
                    return source;
                }
            }
            if (Intrinsics.areEqual(scheme, "file")) {
                return new Uri.Builder().scheme("content").authority(artworkAuthority(ctx)).appendPath("open").appendQueryParameter("src", source).build().toString();
            }
            return source;
        }
        return source;
    }
}
