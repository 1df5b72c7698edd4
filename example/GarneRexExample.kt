/*
 * Drives one HybridGarneRex through a scripted session and prints each result. It first wires
 * every event callback to a println, so events show up interleaved with the step output, then
 * awaits setupPlayer before any other player call. Playback steps that settle later are each
 * followed by runUntil with the condition the next print reads. The browse part swaps in a
 * configuration with a static album route and a search route. The last step makes a call with an
 * index past the three-track queue inside runCatching, so its outcome is printed rather than
 * failing the test.
 */
package com.jalderix.nitro.garnerex

import java.io.File
import java.nio.file.Files
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's part, as a React Native app plays it: sets the context, creates HybridGarneRex as
 * Nitro does, calls its members on input it makes, and prints what comes back. Robolectric stands
 * in for the Android device. Run with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner::class)
class GarneRexExample {
  @Test
  fun run() {
    val dir = Files.createTempDirectory("example").toFile()
    // writeWav gets 2.0, 4.0 and 6.0 for song1 to song3, and each written file becomes a track
    // through track.
    val songs = (1..3).map { track(writeWav(File(dir, "song$it.wav"), 2.0 * it)) }
    val hybrid = newHybrid(null)
    // The callbacks go on first, so events raised by any later step are printed too.
    hybrid.onPlaybackChanged = { println("  event playback: ${it.state}") }
    hybrid.onPlaybackActiveTrackChanged = { println("  event active track: ${it.lastIndex?.toInt()} -> ${it.index?.toInt()} (${it.track?.title})") }
    hybrid.onPlaybackQueueChanged = { queue -> println("  event queue: ${queue.map { it.title }}") }
    hybrid.onPlaybackRepeatModeChanged = { println("  event repeat mode: ${it.repeatMode}") }
    hybrid.onNowPlayingChanged = { println("  event now playing: ${it.title} by ${it.artist}") }
    hybrid.onFavoriteChanged = { println("  event favorite: ${it.track.title} = ${it.favorited}") }
    hybrid.onSleepTimerChanged = { println("  event sleep timer: $it") }
    hybrid.onOptionsChanged = { println("  event options: jump ${it.forwardJumpInterval}s, progress every ${it.progressUpdateEventInterval}") }
    hybrid.onContentChanged = { println("  event content: ${it?.title} with ${it?.children?.size} children") }

    println("setupPlayer")
    hybrid.await(hybrid.setupPlayer(PartialSetupPlayerOptions(null, null, true, Variant_Boolean_RetryConfig.create(true))))
    hybrid.updateOptions(NativeUpdateOptions(null, 30.0, null, null, null, null))
    println("setQueue of ${songs.size} tracks it wrote")
    hybrid.setQueue(songs.toTypedArray(), null, null)
    hybrid.play()
    hybrid.runUntil { hybrid.playback?.state == PlaybackState.PLAYING }
    hybrid.pause()
    println("state ${hybrid.playback?.state}, progress ${hybrid.progress}")
    hybrid.seekTo(1.0)
    // The seek is not read back until the reported position reaches 1.0.
    hybrid.runUntil { hybrid.progress.position >= 1.0 }
    println("after seekTo(1): position ${hybrid.progress.position}")
    hybrid.skip(2.0, 0.5)
    println("after skip(2, 0.5): active ${hybrid.activeTrackIndex?.toInt()} ${hybrid.activeTrack.title}")
    hybrid.setRate(1.25)
    hybrid.setRepeatMode(RepeatMode.QUEUE)
    println("rate ${hybrid.rate}, repeat ${hybrid.repeatMode}")
    hybrid.updateNowPlaying(NowPlayingUpdate("Live edit", null))
    hybrid.toggleActiveTrackFavorited()
    hybrid.setSleepTimer(600.0)
    println("sleep timer cleared: ${hybrid.clearSleepTimer()}")
    hybrid.setSystemVolume(0.5)
    println("system volume ${hybrid.systemVolume}, online ${hybrid.online}, battery ${hybrid.batteryOptimizationStatus}")
    // Robolectric's equalizer answers unset band levels in the wrong width, so levels are set first.
    val bands = android.media.audiofx.Equalizer(0, hybrid.player!!.audioSessionId).numberOfBands.toInt()
    hybrid.setEqualizerLevels(DoubleArray(bands) { 2.0 })
    hybrid.setEqualizerEnabled(true)
    println("equalizer ${hybrid.equalizerSettings.bandLevels.toList()} dB, enabled ${hybrid.equalizerSettings.enabled}")

    println("browse and search")
    val album = content("/album", "Album", songs)
    // The search route keeps the songs whose title contains the query as a substring, since in on
    // two strings tests containment.
    hybrid.configuration = browserConfig(listOf(route("/", static = album), route("/search", search = { params -> promised(songs.filter { params.query in it.title }.toTypedArray()) })))
    // Content arrives only after navigation resolves, so the check waits for the album title.
    hybrid.runUntil { hybrid.content.title == "Album" }
    println("search 'song2': ${hybrid.await(hybrid.onSearch("song2")).map { it.title }}")

    println("a harmless mistake: skip(9)")
    // runCatching holds whatever skip(9.0) throws; if nothing is thrown, both printed parts are
    // null.
    val mistake = runCatching { hybrid.skip(9.0, null) }.exceptionOrNull()
    println("  came back: ${mistake?.javaClass?.simpleName}: ${mistake?.message}")
  }
}
