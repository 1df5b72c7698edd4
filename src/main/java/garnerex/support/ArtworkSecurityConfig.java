/*
 * Decides whether a local file may be served as artwork. configure turns a list of root strings
 * (file URIs, content URIs whose src parameter holds a file URI, or plain paths) into canonical
 * directory paths and stores them in shared static state. isAllowedFile then canonicalizes the
 * candidate file and accepts it only below one of those roots. When configure has not been called,
 * or was given null or an empty list, isAllowedFile instead accepts files inside the app's own
 * cache and files directories, internal and external.
 */
package garnerex.support;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger;

public final class ArtworkSecurityConfig {
    /**
     * Single shared instance; the roots and the flag are static, so every check sees the state
     * left by the most recent configure.
     */
    public static final ArtworkSecurityConfig instance = new ArtworkSecurityConfig();

    private static volatile List<String> allowedRoots = CollectionsKt.emptyList();
    /**
     * configure sets this to true for any non-null, non-empty root list, even if no root then
     * resolves; in that case the root list is empty and every file is rejected.
     */
    private static volatile boolean enabled = false;

    private ArtworkSecurityConfig() {
    }

    // Only files that lie anywhere below one of the configured roots are accepted.
    private final boolean isUnderAllowedRoot(String canonicalPath) {
        for (String root : allowedRoots) {
            // Every ancestor directory is compared. Root /a accepts /a/x.png and /a/b/x.png but
            // rejects /a2/x.png.
            for (String parent = new File(canonicalPath).getParent(); parent != null; parent = new File(parent).getParent()) {
                if (Intrinsics.areEqual(parent, root)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isAllowedFile(File file, Context ctx) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            // Canonicalizing resolves .. segments and symbolic links first, so a path such as
            // <cache>/../x is judged by where it really points.
            String canonicalPath = file.getCanonicalPath();
            if (enabled) {
                Intrinsics.checkNotNull(canonicalPath);
                return isUnderAllowedRoot(canonicalPath);
            }
            // Without configured roots, fall back to the app's own cache and files directories.
            String externalFilesPath = null;
            File cacheDir = ctx.getCacheDir();
            String cachePath = cacheDir != null ? cacheDir.getCanonicalPath() : null;
            File filesDir = ctx.getFilesDir();
            String filesPath = filesDir != null ? filesDir.getCanonicalPath() : null;
            File externalCacheDir = ctx.getExternalCacheDir();
            String externalCachePath = externalCacheDir != null ? externalCacheDir.getCanonicalPath() : null;
            File externalFilesDir = ctx.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                externalFilesPath = externalFilesDir.getCanonicalPath();
            }
            List<String> basePaths = CollectionsKt.listOf(cachePath, filesPath, externalCachePath, externalFilesPath);
            for (String basePath : basePaths) {
                if (Intrinsics.areEqual(canonicalPath, basePath)) {
                    return true;
                }
                Intrinsics.checkNotNull(canonicalPath);
                // Appending the separator keeps sibling names out: base /x/cache accepts
                // /x/cache/a.png but not /x/cache2/a.png. A file equal to a base directory itself
                // is accepted by the equality test above.
                if (StringsKt.startsWith(canonicalPath, basePath + File.separator, false)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    public final void configure(Context ctx, List<String> roots) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A null list clears earlier roots and returns to the app-directory fallback.
        if (roots == null) {
            allowedRoots = CollectionsKt.emptyList();
            enabled = false;
            return;
        }
        enabled = !roots.isEmpty();
        ArrayList<String> resolved = new ArrayList<>();
        // Each root is resolved on its own, so a root that cannot be parsed or canonicalized is
        // logged and skipped without affecting the others.
        for (String root : roots) {
            try {
                Uri uri = Uri.parse(root);
                String scheme = uri.getScheme();
                String normalizedScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                if (normalizedScheme == null) normalizedScheme = "";
                if (Intrinsics.areEqual(normalizedScheme, "file")) {
                    String path = uri.getPath();
                    if (path != null) {
                        String canonicalPath = new File(path).getCanonicalPath();
                        Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                        resolved.add(canonicalPath);
                    }
                } else if (Intrinsics.areEqual(normalizedScheme, "content")) {
                    String src = uri.getQueryParameter("src");
                    if (src != null && StringsKt.startsWith(src, "file://", false)) {
                        String path = Uri.parse(src).getPath();
                        if (path != null) {
                            String canonicalPath = new File(path).getCanonicalPath();
                            Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                            resolved.add(canonicalPath);
                        }
                    } else {
                        Logger.instance.warn("ArtworkSecurityConfig: content root " + root + " cannot be resolved to a file path; ignoring");
                    }
                } else {
                    // Anything else is treated as a plain file-system path and is canonicalized
                    // whether or not it exists. The existence check only decides which handler
                    // logs a canonicalization failure.
                    File dir = new File(root);
                    if (dir.exists()) {
                        String canonicalPath = dir.getCanonicalPath();
                        Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                        resolved.add(canonicalPath);
                    } else {
                        try {
                            String canonicalPath = dir.getCanonicalPath();
                            Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                            resolved.add(canonicalPath);
                        } catch (Exception e) {
                            Logger.instance.error(e, "ArtworkSecurityConfig: failed to canonicalize path " + root);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.instance.error(e, "ArtworkSecurityConfig: failed to parse allowed root: " + root);
            }
        }
        // The list is replaced in a single assignment, after all roots are resolved.
        allowedRoots = resolved;
        Logger.instance.info("ArtworkSecurityConfig: allowed roots set: %s", allowedRoots);
    }
}
