/*
 * Builds fixtures for the player tests: a generated WAV file, tracks, routes, request and browser
 * configs with most fields left null, and a loopback HTTP server. The HybridGarneRex extensions
 * drive Robolectric by hand. runUntil idles the player's playback looper and the main looper in 10
 * ms steps until a condition holds. await hangs then/catch on a Promise and calls runUntil until
 * one of them fires. newHybrid sets the application context before it creates the hybrid, and when
 * options are given it awaits setupPlayer before returning.
 */
package com.jalderix.nitro.garnerex

import android.os.Looper
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Writes a mono 16-bit PCM WAV of the given length: a quiet tone. */
fun writeWav(file: File, seconds: Double, sampleRate: Int = 8000): File {
  // The count truncates: 0.5 s at 8000 Hz gives 4000 samples, or 8000 data bytes.
  val samples = (seconds * sampleRate).toInt()
  // 44 is the size of the RIFF/WAV header written next, and WAV stores its fields little-endian.
  val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
  // The RIFF size counts all bytes after its own 8: the 36 remaining header bytes plus the data.
  data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
  // The fmt chunk is 16 bytes: PCM format 1, one channel, the sample rate, byte rate rate*2, block
  // align 2 and 16 bits per sample.
  data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2).putShort(2).putShort(16)
  data.put("data".toByteArray()).putInt(samples * 2)
  // A step of 0.1 rad per sample and an amplitude of 3000 out of 32767 keep the tone quiet.
  for (i in 0 until samples) data.putShort((Math.sin(i * 0.1) * 3000).toInt().toShort())
  file.writeBytes(data.array())
  return file
}

/**
 * The id is "id:" plus the title and the source is the file's file: URI; the arguments follow
 * Track's constructor order.
 */
fun track(file: File, title: String = file.nameWithoutExtension) = Track(
  "id:$title", file.toURI().toString(), null, null, null, title, null, "Artist", "Album", null, null, null, null, null, null, null, null, null, null,
)

fun basicTrack(url: String?, src: String?, title: String) =
  Track(url, src, null, null, null, title, null, null, null, null, null, null, null, null, null, null, null, null, null)

/** Steps the player's looper and the main looper in lock step until the condition holds. */
fun HybridGarneRex.runUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
  var waited = 0L
  while (!condition()) {
    // The timeout counts simulated 10 ms steps, not wall time; the 1 ms sleep only lets other
    // threads run.
    check(waited < timeoutMs) { "Condition not met within ${timeoutMs}ms" }
    // Before setup there is no player, so only the main looper advances.
    player?.let { shadowOf(it.playbackLooper).idle() }
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    waited += 10
    Thread.sleep(1)
  }
}

/**
 * Passing null skips setupPlayer and leaves the hybrid without a player.
 */
fun newHybrid(options: PartialSetupPlayerOptions? = PartialSetupPlayerOptions(null, null, null, null)): HybridGarneRex {
  NitroModules.applicationContext = RuntimeEnvironment.getApplication()
  val hybrid = HybridGarneRex()
  if (options != null) hybrid.await(hybrid.setupPlayer(options))
  return hybrid
}

fun <T> HybridGarneRex.await(promise: Promise<T>): T {
  var outcome: Result<T>? = null
  // Whichever callback fires sets outcome; an already settled promise fires it at once.
  promise.then { outcome = Result.success(it) }.catch { outcome = Result.failure(it) }
  runUntil { outcome != null }
  // A rejection is rethrown here, inside the calling test.
  return outcome!!.getOrThrow()
}

/**
 * Callbacks typed Promise<Promise<T>> get two already resolved layers.
 */
fun <T> promised(value: T): Promise<Promise<T>> = Promise.resolved(Promise.resolved(value))

/** A server on 127.0.0.1 that answers each request with the handler's status and body. */
class LocalServer(handler: (HttpExchange) -> Pair<Int, ByteArray>) : AutoCloseable {
  val requests = java.util.concurrent.CopyOnWriteArrayList<HttpExchange>()
  // Port 0 lets the system choose a free port, which url reads back; backlog 0 takes the system
  // default.
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      requests.add(exchange)
      val (status, body) = handler(exchange)
      // A length of -1 tells HttpServer there is no body; otherwise the exact length is sent.
      exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
      if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
      exchange.close()
    }
    start()
  }
  val url = "http://127.0.0.1:${server.address.port}"

  // A delay of 0 stops the server without waiting for open exchanges.
  override fun close() = server.stop(0)
}

/**
 * Only the named settings are passed; every other constructor position is null.
 */
fun browserConfig(
  routes: List<NativeRouteEntry>,
  request: TransformableRequestConfig? = null,
  media: MediaRequestConfig? = null,
  artwork: ArtworkRequestConfig? = null,
  singleTrack: Boolean? = null,
  handleTrackLoad: ((TrackLoadEvent) -> Promise<Promise<Unit>>)? = null,
  format: ((FormatNavigationErrorParams) -> Promise<FormattedNavigationError?>)? = null,
  offlineError: Boolean? = null,
) = NativeBrowserConfiguration(null, request, media, artwork, routes.toTypedArray(), singleTrack, handleTrackLoad, offlineError, null, null, format)

fun route(
  path: String,
  static: ResolvedTrack? = null,
  callback: ((BrowserSourceCallbackParam) -> Promise<Promise<BrowseResult>>)? = null,
  config: TransformableRequestConfig? = null,
  search: ((SearchParams) -> Promise<Promise<Array<Track>>>)? = null,
  searchConfig: TransformableRequestConfig? = null,
  media: MediaRequestConfig? = null,
  artwork: ArtworkRequestConfig? = null,
) = NativeRouteEntry(path, callback, config, static, search, searchConfig, media, artwork)

fun request(
  path: String? = null,
  baseUrl: String? = null,
  headers: Map<String, String>? = null,
  transform: ((RequestConfig, Map<String, String>?) -> Promise<Promise<RequestConfig>>)? = null,
) = TransformableRequestConfig(transform, null, path, baseUrl, headers, null, null, null, null)

fun content(url: String, title: String, children: List<Track>?) = ResolvedTrack(
  url, children?.toTypedArray(), null, null, null, null, null, title, null, null, null, null, null, null, null, null, null, null, null, null, null,
)
