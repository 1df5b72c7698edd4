/*
 * Sits between Media3 and an upstream data source and rewrites each DataSpec before it is opened.
 * open looks up a config by the request URI. When one is found, apply builds a new spec from it
 * through uriOf and headersOf; every other call is delegated to upstream. The companion functions
 * also serve on their own to build and merge request configs outside the data source.
 */
package app.buffer

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import com.jalderix.nitro.garnerex.HttpMethod
import com.jalderix.nitro.garnerex.RequestConfig
import garnerex.support.UriSchemes

/**
 * Applies the request config of the item being loaded to each of its requests: URL, method, body
 * and headers. Requests of items without a config pass through unchanged.
 */
class RequestConfigDataSource(
  private val upstream: DataSource,
  private val getRequestConfig: (MediaItem) -> RequestConfig?,
) : DataSource by upstream {
  override fun open(dataSpec: DataSpec): Long {
    // The lookup item is built from the URI alone, so the config can only be chosen by URI.
    val config = getRequestConfig(MediaItem.fromUri(dataSpec.uri)) ?: return upstream.open(dataSpec)
    return upstream.open(apply(config, dataSpec))
  }

  /** A Java default method, which delegation leaves out. */
  override fun getResponseHeaders(): Map<String, List<String>> = upstream.responseHeaders

  class Factory(
    private val upstream: DataSource.Factory,
    private val getRequestConfig: (MediaItem) -> RequestConfig?,
  ) : DataSource.Factory {
    override fun createDataSource(): DataSource = RequestConfigDataSource(upstream.createDataSource(), getRequestConfig)
  }

  companion object {
    fun apply(config: RequestConfig, dataSpec: DataSpec): DataSpec {
      // Only POST and HEAD are set; any other method keeps the spec's own.
      val method = when (config.method) {
        HttpMethod.POST -> DataSpec.HTTP_METHOD_POST
        HttpMethod.HEAD -> DataSpec.HTTP_METHOD_HEAD
        else -> dataSpec.httpMethod
      }
      // In the header merge, the config's values win over the spec's for the same key.
      return dataSpec.buildUpon()
        .setUri(uriOf(config, dataSpec.uri.toString()))
        .setHttpMethod(method)
        .setHttpBody(config.body?.toByteArray() ?: dataSpec.httpBody)
        .setHttpRequestHeaders(dataSpec.httpRequestHeaders + headersOf(config))
        .build()
    }

    /** A path with a scheme stands alone; else it joins the base URL; the query is appended. */
    fun uriOf(config: RequestConfig, fallback: String?): Uri {
      val path = config.path
      val baseUrl = config.baseUrl
      // For base "media/" and path "/song" the join gives "media/song". With only one of them set,
      // that one is used as it is; with neither, the fallback is used, or else an empty string.
      val url = when {
        path != null && UriSchemes.instance.hasUriScheme(path) -> path
        baseUrl != null && path != null -> baseUrl.trimEnd('/') + "/" + path.trimStart('/')
        else -> baseUrl ?: path ?: fallback ?: ""
      }
      val builder = Uri.parse(url).buildUpon()
      config.query?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
      return builder.build()
    }

    /**
     * Content-Type and User-Agent come after the headers map, so they replace same-named entries
     * in it.
     */
    fun headersOf(config: RequestConfig): Map<String, String> =
      (config.headers ?: emptyMap()) +
        listOfNotNull(config.contentType?.let { "Content-Type" to it }, config.userAgent?.let { "User-Agent" to it })

    /** Fields set in the override win; headers and query are merged key by key. */
    fun merge(base: RequestConfig?, override: RequestConfig?): RequestConfig = RequestConfig(
      override?.method ?: base?.method,
      override?.path ?: base?.path,
      override?.baseUrl ?: base?.baseUrl,
      mergeMaps(base?.headers, override?.headers),
      mergeMaps(base?.query, override?.query),
      override?.body ?: base?.body,
      override?.contentType ?: base?.contentType,
      override?.userAgent ?: base?.userAgent,
    )

    /**
     * With no base, the override map is returned as it is, null included.
     */
    private fun mergeMaps(base: Map<String, String>?, override: Map<String, String>?) =
      if (base == null) override else base + (override ?: emptyMap())
  }
}
