/*
 * Gives callers one suspending entry point for artwork: each fetch passes its track, request
 * config and image context straight to the ArtworkLoader held since construction.
 */
package app.buffer

import garnerex.support.ArtworkLoader
import com.jalderix.nitro.garnerex.ArtworkRequestConfig
import com.jalderix.nitro.garnerex.ImageContext
import com.jalderix.nitro.garnerex.Track

internal class ArtworkFetcher(private val artworkLoader: ArtworkLoader) {
  /**
   * Suspending pass-through; the result and failures are those of artworkLoader.loadArtwork.
   */
  suspend fun fetch(track: Track, config: ArtworkRequestConfig, context: ImageContext) =
    artworkLoader.loadArtwork(track, config, context)
}
