package app.buffer

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import audio.playback.RetryPolicy
import com.jalderix.nitro.garnerex.RequestConfig

/**
 * A custom MediaSource.Factory that loads media over HTTP, optionally through a cache,
 * and applies a retrying load error policy when the retry policy asks for one.
 */
@Suppress("SameParameterValue")
class MediaSourceProvider(
    private val context: Context,
    private val cache: Cache?,
    private val retryPolicy: RetryPolicy,
    private val shouldRetry: () -> Boolean,
    private val isOnline: () -> Boolean,
    private val retryListener: ((Throwable) -> Unit)?,
    private val eventListener: TransferListener?,
    private val getRequestConfig: (MediaItem) -> RequestConfig?,
) : MediaSource.Factory {
    companion object

    // --- ExoPlayer Factories & Providers ---

    private val extractorsFactory: DefaultExtractorsFactory =
        DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)

    /**
     * Default yields null, which leaves the factory's own error policy in place. A null
     * maxRetries means retries have no count limit, only the duration limit.
     */
    private val retryLoadErrorPolicy: RetryLoadErrorPolicy? =
        when (val policy = retryPolicy) {
            is RetryPolicy.Default -> null
            is RetryPolicy.Infinite ->
                RetryLoadErrorPolicy(
                    maxRetries = null,
                    maxRetryDurationMs = policy.maxRetryDurationMs,
                    shouldRetry = shouldRetry,
                    isOnline = isOnline,
                    retryListener = retryListener,
                )
            is RetryPolicy.Limited ->
                RetryLoadErrorPolicy(
                    maxRetries = policy.maxRetries,
                    maxRetryDurationMs = policy.maxRetryDurationMs,
                    shouldRetry = shouldRetry,
                    isOnline = isOnline,
                    retryListener = retryListener,
                )
        }

    private val primaryFactoryInternal: DefaultMediaSourceFactory =
        DefaultMediaSourceFactory(context, extractorsFactory)

    /**
     * This must come after primaryFactoryInternal is declared. Properties initialise in order, so
     * placed earlier it would see null.
     */
    init {
        retryLoadErrorPolicy?.let {
            primaryFactoryInternal.setLoadErrorHandlingPolicy(it)
        }
    }

    /**
     * A policy set here replaces the retry policy installed in init.
     */
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory =
        primaryFactoryInternal.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory =
        primaryFactoryInternal.setDrmSessionManagerProvider(drmSessionManagerProvider)

    override fun getSupportedTypes(): IntArray = primaryFactoryInternal.supportedTypes

    /**
     * setDataSourceFactory changes the shared factory, so each call sets the data source that the
     * next source is built with.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val httpDataSourceFactory =
            DefaultHttpDataSource.Factory().apply {
                // A default header rather than the user agent, so a request config's user agent wins.
                setDefaultRequestProperties(mapOf("User-Agent" to "react-native-audio-browser"))
                // Allows redirects between http and https.
                setAllowCrossProtocolRedirects(true)
                eventListener?.let { setTransferListener(it) }
            }

        val defaultDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        // Each item's request config is applied beneath the cache layer, so cache misses still
        // pass through it.
        val requestConfigFactory: DataSource.Factory = RequestConfigDataSource.Factory(defaultDataSourceFactory, getRequestConfig)
        val resolvingDataSourceFactory: DataSource.Factory =
            cache?.let {
                // Read through the cache, falling back to the network if the cache fails.
                CacheDataSource.Factory()
                    .setCache(it)
                    .setUpstreamDataSourceFactory(requestConfigFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            } ?: requestConfigFactory

        return primaryFactoryInternal.setDataSourceFactory(resolvingDataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * Does nothing when the policy is RetryPolicy.Default, since no retry policy was built.
     */
    fun release() {
        retryLoadErrorPolicy?.release()
    }
}
