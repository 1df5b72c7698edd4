/*
 * Tests drive the browser side of HybridGarneRex. A configuration of routes is assigned, then
 * runUntil keeps the main looper running until the asynchronous route results land, and the test
 * reads back path, content, tabs and navigation errors. Routes come in three kinds here: static
 * content, a callback returning a promised BrowseResult, or an HTTP request built from a base
 * request and the route's own. Search goes through a route's search callback or its search
 * request. Navigation errors arrive both as a typed NavigationError and as a formatted title and
 * message, which a configured formatter can replace.
 */
package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.Promise
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browsing routes and search through HybridGarneRex. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
  private val dir: File = Files.createTempDirectory("tracks").toFile()
  /**
   * Three half-second WAV files on disk give the routes real, playable children.
   */
  private val songs = (1..3).map { track(writeWav(File(dir, "s$it.wav"), 0.5)) }
  /**
   * The root's two children become the tabs, so their titles are the tab titles the first test
   * expects.
   */
  private val root = content("/", "Root", listOf(basicTrack("/artists/7", null, "Artists"), basicTrack("/library", null, "Library")))

  @Test
  fun routesGiveContentAndTabs() {
    val hybrid = newHybrid()
    val paths = mutableListOf<String>()
    var tabs: Array<Track>? = null
    var shown: ResolvedTrack? = null
    hybrid.onPathChanged = { paths.add(it) }
    hybrid.onTabsChanged = { tabs = it }
    hybrid.onContentChanged = { shown = it }
    var params: Map<String, String>? = null
    // The ":id" segment is matched against the navigated path, so "/artists/42" reaches this
    // callback with routeParams {"id": "42"} and yields the content title "Artist 42".
    val artist = route("/artists/:id", callback = { param ->
      params = param.routeParams
      promised(BrowseResult.create(content(param.path, "Artist ${param.routeParams?.get("id")}", songs)))
    })
    hybrid.configuration = browserConfig(listOf(route("/", static = root), artist))
    // Assigning the configuration loads "/" on its own. Waiting for both tabs and content makes
    // sure the root result has been applied before it is read.
    hybrid.runUntil { tabs != null && shown != null }
    assertEquals(listOf("Artists", "Library"), tabs!!.map { it.title })
    assertEquals("Root", hybrid.content.title)
    hybrid.navigatePath("/artists/42")
    hybrid.runUntil { shown?.title == "Artist 42" }
    assertEquals(mapOf("id" to "42"), params)
    assertEquals("/artists/42", hybrid.path)
    // Only the explicit navigation is reported: the initial load of "/" adds nothing to paths.
    assertEquals(listOf("/artists/42"), paths)
    // The three children are the three songs the callback returned.
    assertEquals(3, hybrid.content.children?.size)
  }

  @Test
  fun httpRoutesFetchJsonAndReportFailures() {
    // The server answers only "/api/library" with JSON and gives 404 for everything else, so any
    // other fetched path becomes an HTTP failure.
    LocalServer { exchange ->
      if (exchange.requestURI.path == "/api/library") 200 to """{"title":"Library","children":[{"title":"One","src":"http://x/1.mp3","duration":3}]}""".toByteArray()
      else 404 to ByteArray(0)
    }.use { server ->
      val hybrid = newHybrid()
      val formatted = mutableListOf<FormattedNavigationError?>()
      hybrid.onFormattedNavigationError = { formatted.add(it) }
      // Headers from the base request and from the route's request are both expected on the wire,
      // checked below through X-App and X-Route.
      val base = request(baseUrl = server.url, headers = mapOf("X-App" to "garnerex"))
      val library = route("/library", config = request(path = "/api/library", headers = mapOf("X-Route" to "library")))
      // The formatter builds its message from the status code and the path, so a 404 at
      // "/nothing/here" becomes "404 at /nothing/here".
      val format = { params: FormatNavigationErrorParams -> Promise.resolved<FormattedNavigationError?>(FormattedNavigationError("Oops", "${params.error.statusCode?.toInt()} at ${params.path}")) }
      hybrid.configuration = browserConfig(listOf(route("/", static = root), library), request = base, format = format)
      hybrid.navigatePath("/library")
      hybrid.runUntil { hybrid.content.title == "Library" }
      // The JSON duration 3 surfaces as the Double 3.0 on the first child.
      assertEquals(3.0, hybrid.content.children!![0].duration)
      val sent = server.requests.last().requestHeaders
      assertEquals("garnerex", sent.getFirst("X-App"))
      assertEquals("library", sent.getFirst("X-Route"))
      // No route matches this path, yet with a base request configured the test expects the
      // server's 404 as HTTP_ERROR rather than CONTENT_NOT_FOUND.
      hybrid.navigatePath("/nothing/here")
      hybrid.runUntil { hybrid.navigationError != null }
      assertEquals(NavigationErrorType.HTTP_ERROR, hybrid.navigationError?.code)
      assertEquals(404.0, hybrid.navigationError?.statusCode)
      assertEquals(FormattedNavigationError("Oops", "404 at /nothing/here"), hybrid.formattedNavigationError)
      // After revalidating, a successful navigation clears navigationError, and the
      // formatted-error listener then receives null.
      hybrid.revalidateBrowser()
      hybrid.navigatePath("/")
      hybrid.runUntil { hybrid.navigationError == null }
      assertNull(formatted.last())
    }
  }

  @Test
  fun failedCallbacksAndUnknownPathsAreNavigationErrors() {
    val hybrid = newHybrid()
    // A callback that resolves with a BrowseError instead of content is reported as
    // CALLBACK_ERROR, carrying the error's message and leaving both trailing fields null.
    val failing = route("/broken", callback = { promised(BrowseResult.create(BrowseError("No such album"))) })
    // A formatter that resolves with no value leaves the default formatting.
    hybrid.configuration = browserConfig(listOf(route("/", static = root), failing), format = { Promise.resolved(null) })
    hybrid.navigatePath("/broken")
    hybrid.runUntil { hybrid.navigationError != null }
    assertEquals(NavigationError(NavigationErrorType.CALLBACK_ERROR, "No such album", null, null), hybrid.navigationError)
    // Without a base request, an unmatched path yields CONTENT_NOT_FOUND. Because the formatter
    // resolved null, the default title "Content not found" stays.
    hybrid.navigatePath("/elsewhere")
    hybrid.runUntil { hybrid.navigationError?.code == NavigationErrorType.CONTENT_NOT_FOUND }
    assertEquals("Content not found", hybrid.formattedNavigationError?.title)
  }

  @Test
  fun navigatingToATrackQueuesItsListOrHandsItOn() {
    val hybrid = newHybrid()
    val album = route("/album", static = content("/album", "Album", songs))
    hybrid.configuration = browserConfig(listOf(route("/", static = root), album))
    hybrid.navigatePath("/album")
    hybrid.runUntil { hybrid.content.title == "Album" }
    // Navigating to a playable child of the shown content queues the whole list and starts at the
    // chosen track: songs[1] gives index 1.0 with playWhenReady true.
    hybrid.navigateTrack(songs[1])
    assertEquals(songs.map { it.title }, hybrid.queue.map { it.title })
    assertEquals(1.0, hybrid.activeTrackIndex)
    assertTrue(hybrid.playWhenReady)
    // A track with no source is taken as a path, so this navigates back to the root content.
    hybrid.navigateTrack(basicTrack("/", null, "Home"))
    hybrid.runUntil { hybrid.content.title == "Root" }
    var loaded: TrackLoadEvent? = null
    // With singleTrack set and a load handler given, navigateTrack is expected to hand the handler
    // a queue holding only the chosen track at start index 0, instead of queueing the album.
    hybrid.configuration = browserConfig(listOf(route("/", static = root), album), singleTrack = true, handleTrackLoad = { loaded = it; promised(Unit) })
    hybrid.navigatePath("/album")
    hybrid.runUntil { hybrid.content.title == "Album" }
    hybrid.navigateTrack(songs[2])
    assertEquals(listOf(songs[2].title), loaded?.queue?.map { it.title })
    assertEquals(0.0, loaded?.startIndex)
  }

  @Test
  fun searchGoesThroughTheRoutesCallbackOrRequest() {
    val hybrid = newHybrid()
    // Searching before any configuration is refused: the awaited promise fails with
    // IllegalStateException.
    assertTrue(runCatching { hybrid.await(hybrid.onSearch("x")) }.exceptionOrNull() is IllegalStateException)
    var asked: SearchParams? = null
    // The search callback receives SearchParams carrying the query, and its promised array is
    // returned as the result unchanged.
    hybrid.configuration = browserConfig(listOf(route("/search", search = { asked = it; promised(songs.toTypedArray()) })))
    assertEquals(songs.map { it.title }, hybrid.await(hybrid.onSearch("tone")).map { it.title })
    assertEquals("tone", asked?.query)
    // The server echoes the request's query string in the title, so "Found q=tone" shows the query
    // is sent as the "q" parameter.
    LocalServer { 200 to """[{"title":"Found ${it.requestURI.query}"}]""".toByteArray() }.use { server ->
      hybrid.configuration = browserConfig(listOf(route("/search", searchConfig = request(baseUrl = server.url))))
      assertEquals(listOf("Found q=tone"), hybrid.await(hybrid.onSearch("tone")).map { it.title })
    }
  }
}
