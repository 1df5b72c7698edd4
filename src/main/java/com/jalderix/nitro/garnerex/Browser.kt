/*
 * Resolves browse paths into content and reports every change to the owning HybridGarneRex.
 * navigate and configure start work on an IO coroutine scope, where resolve matches the path to a
 * route and fetches or awaits its content. The result is then posted to the main looper, where the
 * path, content and error fields are written and owner callbacks fire. A generation counter
 * discards the results of navigations that were overtaken. Search, the HTTP fetch and media
 * request configs share the request merging of RequestConfigDataSource, and mediaRequestConfig
 * runs on the loader's thread using tracks recorded by registerMediaTrack.
 */
package com.jalderix.nitro.garnerex

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import app.buffer.ArtworkFetcher
import app.buffer.RequestConfigDataSource
import com.jalderix.nitro.core.Promise
import garnerex.support.ArtworkLoader
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * The browser behind HybridGarneRex: routes of the configuration give the content of a path
 * (static, a JavaScript callback, or an HTTP request whose JSON body is the content), search,
 * and the request configs of media and artwork. Its state changes on the main looper.
 */
internal class Browser(private val owner: HybridGarneRex) {
  /**
   * Lets resolve throw a ready NavigationError, which navigationErrorOf passes on unchanged.
   */
  class NavigationFailure(val error: NavigationError) : Exception(error.message)

  private class RouteMatch(val route: NativeRouteEntry, val params: Map<String, String>)

  /**
   * Results from the scope are posted here, so navigation results are written on the main thread.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * The SupervisorJob keeps one failed launch from cancelling the others.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val artworkFetcher = ArtworkFetcher(ArtworkLoader())
  /**
   * Written by registerMediaTrack and read on the loader's thread, hence the concurrent map.
   */
  private val mediaTracks = ConcurrentHashMap<String, Track>()
  /**
   * Generation of the latest navigate call.
   */
  private var navigation = 0

  /**
   * With no routes and no request, every path resolves to CONTENT_NOT_FOUND until configure is
   * called.
   */
  var configuration = NativeBrowserConfiguration(
    null, null, null, null, null, null, null as Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent?,
    null, null, null, null as Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams?,
  )
    private set
  var tabs: Array<Track> = emptyArray()
    private set
  var path = "/"
    private set
  var content = ResolvedTrack("/", null, null, null, null, null, null, "", null, null, null, null, null, null, null, null, null, null, null, null, null)
    private set
  var navigationError: NavigationError? = null
    private set
  var formattedNavigationError: FormattedNavigationError? = null
    private set

  fun configure(configuration: NativeBrowserConfiguration) {
    this.configuration = configuration
    // Tabs come from the children of "/", resolved separately from the navigation below; if that
    // fails, the tabs stay as they were.
    scope.launch {
      val root = runCatching { resolve("/") }.getOrNull()
      handler.post { root?.children?.let(::setTabs) }
    }
    navigate(configuration.path ?: "/")
  }

  fun setTabs(tabs: Array<Track>) {
    this.tabs = tabs
    owner.onTabsChanged(tabs)
  }

  // --- Navigation ---

  fun navigate(path: String) {
    // If navigate("/a") and then navigate("/b") run before "/a" resolves, navigation is 2 and the
    // post for "/a", which holds 1, is dropped.
    val generation = ++navigation
    // The path is reported at once, before its content resolves.
    if (path != this.path) {
      this.path = path
      owner.onPathChanged(path)
    }
    scope.launch {
      val outcome = runCatching { resolve(path) }
      val error = outcome.exceptionOrNull()?.let(::navigationErrorOf)
      // Formatting runs here rather than in the post because it may await a JavaScript callback.
      val formatted = error?.let { formatError(it, path) }
      handler.post {
        if (generation != navigation) return@post
        val resolved = outcome.getOrNull()
        if (resolved != null) {
          content = resolved
          // The clearing events fire only after a failure, not on every success.
          if (navigationError != null) {
            navigationError = null
            formattedNavigationError = null
            owner.onNavigationError(NavigationErrorEvent(null))
            owner.onFormattedNavigationError(null)
          }
          owner.onContentChanged(resolved)
        } else {
          navigationError = error
          formattedNavigationError = formatted
          owner.onNavigationError(NavigationErrorEvent(error))
          owner.onFormattedNavigationError(formatted)
        }
      }
    }
  }

  /** The content of a path, with favorites and artwork applied to its children. */
  suspend fun resolve(path: String): ResolvedTrack {
    val match = match(path)
    val route = match?.route
    // Precedence is static content, then the callback, then HTTP; with no matching route, HTTP is
    // used only when the configuration has a request.
    val resolved = when {
      route?.browseStatic != null -> route.browseStatic
      route?.browseCallback != null -> {
        val result = try {
          // Awaited twice: the callback's promise yields another promise, which holds the result.
          route.browseCallback.invoke(BrowserSourceCallbackParam(path, match.params)).await().await()
        } catch (e: Exception) {
          throw NavigationFailure(NavigationError(NavigationErrorType.CALLBACK_ERROR, e.message ?: "The browse callback failed", null, null))
        }
        when (result) {
          is BrowseResult.First -> result.value
          is BrowseResult.Second -> throw NavigationFailure(NavigationError(NavigationErrorType.CALLBACK_ERROR, result.value.error, null, null))
        }
      }
      route?.browseConfig != null || (route == null && configuration.request != null) ->
        resolvedTrackOf(JSONObject(fetch(request(route?.browseConfig, path, match?.params, null))), path)
      else -> throw NavigationFailure(NavigationError(NavigationErrorType.CONTENT_NOT_FOUND, "No content at $path", null, null))
    }
    val artwork = route?.artwork ?: configuration.artwork
    // Children get their artwork one after another; a null fetch result keeps the child as it was,
    // and every child then goes through favoriteOf.
    val children = resolved.children?.map { child ->
      val withArtwork = artwork?.let { config -> artworkFetcher.fetch(child, config, ImageContext(null, null))?.let { child.copy(artworkSource = it) } }
      owner.favoriteOf(withArtwork ?: child)
    }
    return resolved.copy(children = children?.toTypedArray())
  }

  private fun match(path: String): RouteMatch? {
    val routes = configuration.routes ?: return null
    // An exact path wins over any pattern, even one listed earlier; for "/artists/42" the pattern
    // "/artists/:id" gives id = 42.
    routes.firstOrNull { it.path == path }?.let { return RouteMatch(it, emptyMap()) }
    return routes.firstNotNullOfOrNull { route -> paramsOf(route.path, path)?.let { RouteMatch(route, it) } }
  }

  fun navigateTrack(track: Track) {
    val url = track.url
    // A track with a url but no src is browsable, so selecting it navigates instead of playing.
    if (track.src == null && url != null) return navigate(url)
    // Siblings count as playable if they have a src or share the track's url. The queue is all of
    // them unless singleTrack is set or the track is not among them, and startIndex is the track's
    // place in that queue.
    val playable = content.children?.filter { it.src != null || it.url == track.url }.orEmpty()
    val queue = if (configuration.singleTrack == true || track !in playable) arrayOf(track) else playable.toTypedArray()
    val startIndex = queue.indexOf(track).toDouble()
    val handleTrackLoad = configuration.handleTrackLoad
    // A handleTrackLoad callback replaces the default of setting the queue and playing.
    if (handleTrackLoad != null) {
      handleTrackLoad(TrackLoadEvent(track, queue, startIndex))
      return
    }
    owner.setQueue(queue, startIndex, null)
    owner.play()
  }

  fun refreshFavorites(apply: (Track) -> Track) {
    val children = content.children ?: return
    val updated = children.map(apply)
    // Tracks are compared element by element, so listeners hear only of real changes.
    if (updated != children.toList()) {
      content = content.copy(children = updated.toTypedArray())
      owner.onContentChanged(content)
    }
  }

  // --- Errors ---

  private fun navigationErrorOf(error: Throwable) = when (error) {
    is NavigationFailure -> error.error
    is IOException -> NavigationError(NavigationErrorType.NETWORK_ERROR, error.message ?: "Network error", null, null)
    else -> NavigationError(NavigationErrorType.UNKNOWN_ERROR, error.message ?: error.toString(), null, null)
  }

  private suspend fun formatError(error: NavigationError, path: String): FormattedNavigationError {
    val title = when (error.code) {
      NavigationErrorType.CONTENT_NOT_FOUND -> "Content not found"
      NavigationErrorType.NETWORK_ERROR -> "Network error"
      NavigationErrorType.HTTP_ERROR -> "Server error"
      else -> "Something went wrong"
    }
    val default = FormattedNavigationError(title, error.message)
    val format = configuration.formatNavigationError ?: return default
    // A failing formatter or a null result falls back to the default title and message.
    return runCatching { format(FormatNavigationErrorParams(error, default, path)).await() }.getOrNull() ?: default
  }

  // --- Search ---

  fun search(query: String): Promise<Array<Track>> {
    // Only the first route with a search callback or search config serves searches.
    val route = configuration.routes?.firstOrNull { it.searchCallback != null || it.searchConfig != null }
      ?: return Promise.rejected(IllegalStateException("No route searches"))
    val promise = Promise<Array<Track>>()
    scope.launch {
      try {
        // A missing callback or a null result falls back to an HTTP request with the query as the
        // q parameter.
        val found = route.searchCallback?.invoke(SearchParams(SearchMode.ANY, query, null, null, null, null, null))?.await()?.await()?.toList()
          ?: tracksOf(fetch(request(route.searchConfig, route.path, null, mapOf("q" to query))))
        // The promise settles on the IO thread, and found tracks go through favoriteOf like
        // browsed children.
        promise.resolve(found.map(owner::favoriteOf).toTypedArray())
      } catch (e: Exception) {
        promise.reject(e)
      }
    }
    return promise
  }

  // --- Requests ---

  /** The configuration's request, then the route's; the path defaults to the browsed one. */
  private suspend fun request(route: TransformableRequestConfig?, path: String, params: Map<String, String>?, query: Map<String, String>?): RequestConfig {
    // Route fields override the configuration's, and headers and query merge key by key.
    var request = RequestConfigDataSource.merge(configuration.request?.let(::fieldsOf), route?.let(::fieldsOf))
    if (request.path == null) request = request.copy(path = path)
    if (query != null) request = RequestConfigDataSource.merge(request, RequestConfig(null, null, null, null, query, null, null, null))
    val transform = route?.transform ?: configuration.request?.transform
    // The route's transform is preferred; a null result from it keeps the merged request.
    return transform?.invoke(request, params)?.await()?.await() ?: request
  }

  private fun fetch(request: RequestConfig): String {
    // The HTTP call blocks; fetch is called from coroutines on the IO dispatcher.
    val connection = URL(RequestConfigDataSource.uriOf(request, null).toString()).openConnection() as HttpURLConnection
    try {
      connection.requestMethod = (request.method ?: HttpMethod.GET).name
      RequestConfigDataSource.headersOf(request).forEach { (key, value) -> connection.setRequestProperty(key, value) }
      request.body?.let { body ->
        connection.doOutput = true
        // doOutput must be set before the stream is opened for a body to be sent.
        connection.outputStream.use { it.write(body.toByteArray()) }
      }
      // Reading responseCode sends the request; any status outside 200 to 299 becomes HTTP_ERROR
      // carrying the status.
      val status = connection.responseCode
      if (status !in 200..299) {
        throw NavigationFailure(NavigationError(NavigationErrorType.HTTP_ERROR, "HTTP $status", status.toDouble(), false))
      }
      return connection.inputStream.bufferedReader().use { it.readText() }
    } finally {
      // Runs on success and failure alike, releasing the connection.
      connection.disconnect()
    }
  }

  /** The media request of a non-local track, on the loader's thread: its route's, else the configuration's. */
  fun mediaRequestConfig(item: MediaItem): RequestConfig? {
    // Only items registered through registerMediaTrack get a config; all others load unchanged.
    val uri = item.localConfiguration?.uri?.toString() ?: return null
    val track = mediaTracks[uri] ?: return null
    val match = track.url?.let(::match)
    // The route matched by the track's url supplies the media settings, else the configuration's
    // are used.
    val media = match?.route?.media ?: configuration.media ?: return null
    // runBlocking holds the loader thread until the JavaScript callbacks answer, since opening a
    // data source is synchronous.
    return runBlocking {
      // The media path defaults to the item's URI; fields from resolve(track) override these.
      val base = RequestConfig(media.method, media.path ?: uri, media.baseUrl, media.headers, media.query, media.body, media.contentType, media.userAgent)
      val request = RequestConfigDataSource.merge(base, media.resolve?.invoke(track)?.await()?.await())
      media.transform?.invoke(request, match?.params)?.await()?.await() ?: request
    }
  }

  fun registerMediaTrack(uri: String, track: Track) {
    mediaTracks[uri] = track
  }

  companion object {
    /** Path parameters of a route pattern such as /artists/:id, or null where the path does not match. */
    fun paramsOf(pattern: String, path: String): Map<String, String>? {
      val patternSegments = pattern.trim('/').split('/')
      // The query is cut off before matching and values are URI-decoded, so "/artists/a%20b?x=1"
      // gives id = "a b". Segment counts must match, and the root trims to a single empty segment.
      val pathSegments = path.substringBefore('?').trim('/').split('/')
      if (patternSegments.size != pathSegments.size) return null
      val params = mutableMapOf<String, String>()
      for ((expected, actual) in patternSegments.zip(pathSegments)) {
        if (expected.startsWith(":")) params[expected.drop(1)] = Uri.decode(actual)
        else if (expected != actual) return null
      }
      return params
    }

    /**
     * The transform is left out; request applies it separately.
     */
    private fun fieldsOf(config: TransformableRequestConfig) =
      RequestConfig(config.method, config.path, config.baseUrl, config.headers, config.query, config.body, config.contentType, config.userAgent)

    /**
     * Absent keys and JSON null both give null.
     */
    private fun JSONObject.string(name: String) = if (has(name) && !isNull(name)) getString(name) else null

    private fun JSONObject.number(name: String) = if (has(name) && !isNull(name)) getDouble(name) else null

    private fun JSONObject.flag(name: String) = if (has(name) && !isNull(name)) getBoolean(name) else null

    /**
     * Style names are uppercased before lookup; an unknown name throws IllegalArgumentException,
     * which navigation reports as UNKNOWN_ERROR.
     */
    private fun JSONObject.style(name: String) = string(name)?.let { TrackStyle.valueOf(it.uppercase()) }

    /**
     * A missing title becomes the empty string that optString returns.
     */
    fun trackOf(json: JSONObject) = Track(
      json.string("url"), json.string("src"), json.string("artwork"), null, null, json.optString("title"),
      json.string("subtitle"), json.string("artist"), json.string("album"), json.string("description"), json.string("genre"),
      json.number("duration"), json.style("style"), json.style("childrenStyle"), json.flag("favorited"),
      json.string("groupTitle"), json.flag("live"), null, json.number("replayGain"),
    )

    /**
     * Content without a url takes the path it was requested at.
     */
    fun resolvedTrackOf(json: JSONObject, path: String): ResolvedTrack {
      val track = trackOf(json)
      val children = json.optJSONArray("children")?.let { array -> Array(array.length()) { trackOf(array.getJSONObject(it)) } }
      return ResolvedTrack(
        track.url ?: path, children, null, track.src, track.artwork, null, null, track.title, track.subtitle, track.artist,
        track.album, track.description, track.genre, track.duration, track.style, track.childrenStyle, track.favorited,
        track.groupTitle, track.live, null, track.replayGain,
      )
    }

    /** A JSON array of tracks, or content whose children are the tracks. */
    fun tracksOf(body: String): List<Track> {
      // A body starting with '[' is the array itself; an object without children gives an empty
      // list.
      val array = if (body.trimStart().startsWith("[")) JSONArray(body) else JSONObject(body).optJSONArray("children") ?: JSONArray()
      return (0 until array.length()).map { trackOf(array.getJSONObject(it)) }
    }
  }
}
