/*
 * Builds the image source for a track's artwork. Local artwork is returned unchanged. Otherwise
 * the config fields, the per-track resolution, size query parameters and an optional transform are
 * merged into one request, which becomes a URI.
 */
package garnerex.support

import app.buffer.RequestConfigDataSource
import com.jalderix.nitro.garnerex.ArtworkRequestConfig
import com.jalderix.nitro.garnerex.ImageContext
import com.jalderix.nitro.garnerex.ImageSource
import com.jalderix.nitro.garnerex.MediaTransformParams
import com.jalderix.nitro.garnerex.RequestConfig
import com.jalderix.nitro.garnerex.Track

/**
 * Resolves the request for a track's artwork: the config's own fields, then what resolve(track)
 * gives (else the track's artwork as path), the image size as query, then transform. Local
 * artwork is used as it is.
 */
class ArtworkLoader {
  suspend fun loadArtwork(track: Track, config: ArtworkRequestConfig, context: ImageContext): ImageSource? {
    val artwork = track.artwork
    // Local artwork skips every later step, so its source has no method, headers or body.
    if (artwork != null && UriSchemes.instance.isLocalUri(artwork)) return ImageSource(artwork, null, null, null)
    // The resolved result is awaited twice. When resolve is absent or yields null, a config
    // holding only the artwork as path is used instead. With neither, the track has no source and
    // null is returned.
    val resolved = config.resolve?.invoke(track)?.await()?.await()
      ?: artwork?.let { RequestConfig(null, it, null, null, null, null, null, null) }
      ?: return null
    val base = RequestConfig(config.method, config.path, config.baseUrl, config.headers, config.query, config.body, config.contentType, config.userAgent)
    var request = RequestConfigDataSource.merge(base, resolved)
    // A pair is kept only when both the configured parameter name and the context dimension are
    // non-null, so a missing height still leaves the width entry.
    val size = listOfNotNull(
      config.imageQueryParams?.width?.let { key -> context.width?.let { key to it.toInt().toString() } },
      config.imageQueryParams?.height?.let { key -> context.height?.let { key to it.toInt().toString() } },
    ).toMap()
    if (size.isNotEmpty()) request = RequestConfigDataSource.merge(request, RequestConfig(null, null, null, null, size, null, null, null))
    // The transform receives the fully merged request, size query included, and its result
    // replaces the request.
    config.transform?.let { request = it(MediaTransformParams(request, context)).await().await() }
    val headers = RequestConfigDataSource.headersOf(request)
    // An empty header map is passed on as null.
    return ImageSource(RequestConfigDataSource.uriOf(request, artwork).toString(), request.method, headers.ifEmpty { null }, request.body)
  }
}
