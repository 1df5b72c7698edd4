/*
 * Tests cover how tracks and artwork are fetched. A MediaRequestConfig resolves a per-track
 * RequestConfig, a transform rewrites it, and its base URL, headers and user agent shape the HTTP
 * request that the real player sends. Other tests check that a track plays again after its server
 * is gone, that the retry policy shows up as a count of server hits, that ICY stream titles become
 * TimedMetadata, that artwork is resolved for browse content, and that the artwork content
 * provider refuses files outside the allowed directories. Each test builds its own hybrid with
 * newHybrid and waits on player state with runUntil.
 */
package com.jalderix.nitro.garnerex

import android.net.Uri
import com.jalderix.nitro.core.Promise
import garnerex.support.ArtworkUriBuilder
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Media requests with their config and retries, artwork requests and the artwork provider. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
  private val dir: File = Files.createTempDirectory("media").toFile()
  /**
   * The WAV bytes are read once and served by the local servers, so every server test plays the
   * same half-second of audio.
   */
  private val wav = writeWav(File(dir, "song.wav"), 0.5).readBytes()

  /**
   * The second argument is a transform that sets sig=abc as the query of whatever request it
   * receives. Together with the base URL, the Authorization header and the "GarneRexTest" user
   * agent, it forms the request the server checks.
   */
  private fun mediaConfig(baseUrl: String, resolve: ((Track) -> Promise<Promise<RequestConfig>>)? = null) = MediaRequestConfig(
    resolve, { request, _ -> promised(request.copy(query = mapOf("sig" to "abc"))) }, null, null, baseUrl, mapOf("Authorization" to "Bearer t"), null, null, null, "GarneRexTest",
  )

  @Test
  fun remoteTracksPlayWithTheirRequestConfig() {
    LocalServer { exchange ->
      val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer t" && exchange.requestURI.query == "sig=abc"
      if (authorized && exchange.requestURI.path == "/audio/Song.wav") 200 to wav else 401 to ByteArray(0)
    }.use { server ->
      val hybrid = newHybrid()
      // The resolver builds the path from the track title, so the "Song" track asks for
      // "/audio/Song.wav".
      val resolve = { track: Track -> promised(RequestConfig(null, "/audio/${track.title}.wav", null, null, null, null, null, null)) }
      hybrid.configuration = browserConfig(emptyList(), media = mediaConfig(server.url, resolve))
      hybrid.setQueue(arrayOf(basicTrack("song-1", "garnerex-song-1", "Song")), null, null)
      hybrid.play()
      // Waiting for either PLAYING or ERROR ends the wait on failure too, so the assertion below
      // reports the state rather than timing out.
      hybrid.runUntil { hybrid.playback?.state == PlaybackState.PLAYING || hybrid.playback?.state == PlaybackState.ERROR }
      assertEquals(PlaybackState.PLAYING, hybrid.playback?.state)
      val sent = server.requests.first()
      assertEquals("GET", sent.requestMethod)
      assertEquals("GarneRexTest", sent.requestHeaders.getFirst("User-Agent"))
    }
  }

  @Test
  fun theCacheServesATrackAgainWithoutTheServer() {
    val android = PartialAndroidSetupPlayerOptions(null, null, null, null, null, null, 4096.0, null, null, null, null, null)
    val hybrid = newHybrid(PartialSetupPlayerOptions(android, null, null, null))
    val song = basicTrack("cached", "", "Cached")
    // The first play runs to ENDED while the server is up. The server is closed before the second
    // play, so only a stored copy of the bytes can let that play reach ENDED.
    LocalServer { 200 to wav }.use { server ->
      hybrid.setQueue(arrayOf(song.copy(src = "${server.url}/cached.wav")), null, null)
      hybrid.play()
      hybrid.runUntil { hybrid.playback?.state == PlaybackState.ENDED }
      // reset empties the queue, and the same src is queued again so the second play asks for the
      // same URL.
      hybrid.reset()
      hybrid.setQueue(arrayOf(song.copy(src = "${server.url}/cached.wav")), null, null)
    }
    hybrid.play()
    hybrid.runUntil { hybrid.playback?.state == PlaybackState.ENDED || hybrid.playback?.state == PlaybackState.ERROR }
    assertEquals(PlaybackState.ENDED, hybrid.playback?.state)
  }

  @Test
  fun failingLoadsAreRetriedAsThePolicySaysThenReported() {
    // Each pair is a retry policy and the number of server hits it should cause: RetryConfig with
    // 2.0 gives the first attempt plus two retries, 3 requests, and false gives a single request.
    val policies = listOf(Variant_Boolean_RetryConfig.create(RetryConfig(2.0, null)) to 3, Variant_Boolean_RetryConfig.create(false) to 1)
    // The server always answers 503, so every attempt fails and the error event comes only once
    // the policy is spent.
    for ((retry, requests) in policies) LocalServer { 503 to ByteArray(0) }.use { server ->
      val hybrid = newHybrid(PartialSetupPlayerOptions(null, null, null, retry))
      var error: PlaybackErrorEvent? = null
      hybrid.onPlaybackError = { error = it }
      hybrid.configuration = browserConfig(emptyList(), media = mediaConfig(server.url))
      hybrid.setQueue(arrayOf(basicTrack("song-1", "/audio/1.wav", "Song")), null, null)
      hybrid.play()
      // The 60-second limit leaves room for all the attempts before the error is reported.
      hybrid.runUntil(60_000) { error != null }
      assertEquals(requests, server.requests.size)
      // A 503 surfaces as the player's bad-HTTP-status error code.
      assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", error?.error?.code)
    }
  }

  @Test
  fun streamTitlesArriveAsTimedMetadata() {
    // After every 4000 audio bytes the stream carries one metadata block, as the icy-metaint
    // header announces.
    val interval = 4000
    val title = "StreamTitle='The Band - The Song';".toByteArray()
    // ICY metadata blocks are padded to a multiple of 16 bytes. The 34-byte title gives (34 + 15)
    // / 16 * 16 = 48, and the length byte written before the block is 48 / 16 = 3.
    val block = ByteArray((title.size + 15) / 16 * 16).also { title.copyInto(it) }
    // The audio is cut into 4000-byte chunks, and each chunk is followed by the length byte and
    // the block. This is the ICY interleaving the player has to strip back out of the audio.
    val stream = wav.toList().chunked(interval).flatMap { it + (block.size / 16).toByte() + block.toList() }.toByteArray()
    // A raw server: ICY headers are lower case, which the JDK's server would capitalise.
    java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { server ->
      Thread {
        // One connection is accepted, and the request headers are read up to the blank line before
        // the response is written.
        server.accept().use { socket ->
          socket.getInputStream().bufferedReader().let { reader -> while (reader.readLine().isNotEmpty()) Unit }
          socket.getOutputStream().write("HTTP/1.1 200 OK\r\nicy-metaint: $interval\r\nContent-Length: ${stream.size}\r\n\r\n".toByteArray() + stream)
        }
      }.start()
      val hybrid = newHybrid()
      var timed: TimedMetadata? = null
      hybrid.onTimedMetadata = { timed = it }
      hybrid.setQueue(arrayOf(basicTrack("radio", "http://127.0.0.1:${server.localPort}/radio", "Radio")), null, null)
      hybrid.play()
      hybrid.runUntil { timed != null }
      // The "artist - title" form in StreamTitle is expected to be split at " - " into artist and
      // title.
      assertEquals(TimedMetadata("The Song", "The Band", null, null, null), timed)
    }
  }

  @Test
  fun browseContentCarriesResolvedArtwork() {
    val hybrid = newHybrid()
    // The resolver maps a track to "/art/<title>.png" under the base URL, and the transform adds
    // the X-Art header.
    val artwork = ArtworkRequestConfig(
      { track: Track -> promised(RequestConfig(null, "/art/${track.title}.png", null, null, null, null, null, null)) },
      { params: MediaTransformParams -> promised(params.request.copy(headers = mapOf("X-Art" to "1"))) },
      null, null, null, "https://images.example", null, null, null, null, null,
    )
    val children = listOf(basicTrack("a", "https://audio.example/a.mp3", "A"), basicTrack("b", "file:///sdcard/b.mp3", "B").copy(artwork = "file:///sdcard/b.png"))
    hybrid.configuration = browserConfig(listOf(route("/", static = content("/", "Root", children))), artwork = artwork)
    hybrid.runUntil { hybrid.content.children != null }
    val (remote, local) = hybrid.content.children!!.map { it.artworkSource }
    // The remote artwork URI is the base URL joined with the resolved path, and the transformed
    // headers travel with it.
    assertEquals("https://images.example/art/A.png", remote?.uri)
    assertEquals(mapOf("X-Art" to "1"), remote?.headers)
    assertEquals("file:///sdcard/b.png", local?.uri)
  }

  @Test
  fun theArtworkProviderOpensOnlyAllowedFiles() {
    val context = RuntimeEnvironment.getApplication()
    val allowed = File(dir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    val outside = File(Files.createTempDirectory("elsewhere").toFile(), "secret.png").apply { writeBytes(byteArrayOf(4)) }
    // The last Android option lists dir as an allowed artwork directory, and setting up the player
    // is what registers it.
    newHybrid(PartialSetupPlayerOptions(
      PartialAndroidSetupPlayerOptions(null, null, null, null, null, null, null, null, null, null, null, arrayOf(dir.path)), null, null, null,
    ))
    val uri = Uri.parse(ArtworkUriBuilder.instance.toArtworkUri(allowed.toURI().toString(), context))
    assertEquals("content", uri.scheme)
    context.contentResolver.openFileDescriptor(uri, "r")!!.use { assertEquals(3L, it.statSize) }
    // Files in subdirectories of an allowed directory are also expected to open.
    val nested = File(dir, "covers/cover.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(5, 6)) }
    val nestedUri = Uri.parse(ArtworkUriBuilder.instance.toArtworkUri(nested.toURI().toString(), context))
    context.contentResolver.openFileDescriptor(nestedUri, "r")!!.use { assertEquals(2L, it.statSize) }
    val refused = Uri.parse(ArtworkUriBuilder.instance.toArtworkUri(outside.toURI().toString(), context))
    // A file outside every allowed directory is refused with SecurityException when it is opened.
    assertThrows(SecurityException::class.java) { context.contentResolver.openFileDescriptor(refused, "r") }
    // Neither opening nor refusing removes the allowed file.
    assertTrue(allowed.exists())
  }
}
