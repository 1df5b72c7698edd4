/*
 * Tests exercise HybridGarneRex against a real ExoPlayer under Robolectric. They cover setup from
 * options, calls made before setup, queue edits mirrored into the player's media items, and
 * transport with state, progress and queue-ended events. They also cover error reporting and
 * retry, moves within the queue, and rate, pitch, volume, repeat and shuffle. Most calls take
 * effect at once and are read back directly. Anything that depends on loading or playing media is
 * waited for with runUntil, which keeps the main looper running until the condition holds.
 */
package com.jalderix.nitro.garnerex

import androidx.media3.common.C
import garnerex.support.ArtworkSecurityConfig
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Setup, queue, transport, moving in the queue and modes through HybridGarneRex as Nitro creates it, on a real ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
  private val dir: File = Files.createTempDirectory("tracks").toFile()
  /**
   * Three one-second WAV files titled t1, t2 and t3 back every queue in these tests.
   */
  private val tracks = (1..3).map { track(writeWav(File(dir, "t$it.wav"), 1.0)) }.toTypedArray()

  @Test
  fun setupBuildsThePlayerOnceFromItsOptions() {
    val android = PartialAndroidSetupPlayerOptions(
      1000.0, null, 2000.0, 500.0, 300.0, null, null, AndroidAudioContentType.SPEECH, false, AndroidPlayerWakeMode.LOCAL, true, arrayOf(dir.path),
    )
    val hybrid = newHybrid(PartialSetupPlayerOptions(android, null, false, Variant_Boolean_RetryConfig.create(RetryConfig(2.0, null))))
    assertEquals(C.AUDIO_CONTENT_TYPE_SPEECH, hybrid.player!!.audioAttributes.contentType)
    val context = RuntimeEnvironment.getApplication()
    // The directory passed in the Android options becomes an allowed artwork location, while the
    // app's cache directory, which is not listed, does not.
    assertTrue(ArtworkSecurityConfig.instance.isAllowedFile(File(dir, "cover.png"), context))
    assertFalse(ArtworkSecurityConfig.instance.isAllowedFile(File(context.cacheDir, "cover.png"), context))
    // Setup happens once per hybrid: a second setupPlayer rejects its promise with
    // IllegalStateException.
    val again = runCatching { hybrid.await(hybrid.setupPlayer(PartialSetupPlayerOptions(null, null, null, null))) }
    assertTrue(again.exceptionOrNull() is IllegalStateException)
  }

  @Test
  fun callsBeforeSetupAreRefusedAndReadsAreDefaults() {
    // newHybrid(null) leaves the player not set up, so commands throw IllegalStateException and
    // reads fall back to null or an empty queue.
    val hybrid = newHybrid(null)
    assertThrows(IllegalStateException::class.java) { hybrid.play() }
    assertNull(hybrid.playback)
    assertNull(hybrid.activeTrackIndex)
    assertEquals(0, hybrid.queue.size)
  }

  @Test
  fun queueChangesAreMirroredAndReported() {
    val hybrid = newHybrid()
    val reported = mutableListOf<List<String>>()
    hybrid.onPlaybackQueueChanged = { queue -> reported.add(queue.map { it.title }) }
    hybrid.setQueue(tracks.copyOfRange(0, 2), null, null)
    // Adding at index 0 puts t3 first, giving [t3, t1, t2].
    hybrid.add(arrayOf(tracks[2]), 0.0)
    assertEquals(listOf("t3", "t1", "t2"), hybrid.queue.map { it.title })
    // Moving index 0 to 2 gives [t1, t2, t3]. Removing indices 0 and 7 then drops t1 and skips 7,
    // which is past the end, leaving [t2, t3].
    hybrid.move(0.0, 2.0)
    hybrid.remove(doubleArrayOf(0.0, 7.0))
    assertEquals(listOf("t2", "t3"), hybrid.queue.map { it.title })
    // The player's own item count matches the mirrored queue, so both are edited together.
    assertEquals(2, hybrid.player!!.mediaItemCount)
    assertEquals("t3", hybrid.getTrack(1.0)?.title)
    assertNull(hybrid.getTrack(5.0))
    // An insert index past the end throws, whereas remove skips unknown indices.
    assertThrows(IndexOutOfBoundsException::class.java) { hybrid.add(tracks, 9.0) }
    // load replaces the active track at index 0 in place, giving [t1, t3]. removeUpcomingTracks
    // then drops everything after the active track.
    hybrid.load(tracks[0])
    assertEquals(listOf("t1", "t3"), hybrid.queue.map { it.title })
    hybrid.removeUpcomingTracks()
    assertEquals(listOf("t1"), hybrid.queue.map { it.title })
    assertEquals(listOf("t1"), reported.last())
  }

  @Test
  fun transportPlaysToTheEndWithStateAndProgressEvents() {
    val hybrid = newHybrid()
    val states = mutableListOf<PlaybackState>()
    val progress = mutableListOf<Double>()
    var ended: PlaybackQueueEndedEvent? = null
    hybrid.onPlaybackChanged = { states.add(it.state) }
    hybrid.onPlaybackProgressUpdated = { progress.add(it.position) }
    hybrid.onPlaybackQueueEnded = { ended = it }
    // The fourth option, 0.2, is the progress event interval, so progress events arrive during the
    // one-second track.
    hybrid.updateOptions(NativeUpdateOptions(null, null, null, Variant_NullType_Double.create(0.2), null, null))
    hybrid.setQueue(arrayOf(tracks[0]), null, null)
    hybrid.play()
    hybrid.runUntil { hybrid.playback?.state == PlaybackState.PLAYING }
    assertTrue(hybrid.playingState.playing)
    // pause takes effect at once, so PAUSED is readable without waiting.
    hybrid.pause()
    assertEquals(PlaybackState.PAUSED, hybrid.playback?.state)
    hybrid.seekTo(0.5)
    hybrid.runUntil { hybrid.progress.position >= 0.5 }
    // togglePlayback resumes from PAUSED, and playback runs on to the end of the only track.
    hybrid.togglePlayback()
    hybrid.runUntil { ended != null }
    assertEquals(PlaybackState.ENDED, hybrid.playback?.state)
    assertTrue(progress.isNotEmpty())
    assertTrue(states.containsAll(listOf(PlaybackState.PLAYING, PlaybackState.PAUSED, PlaybackState.ENDED)))
    // stop after the end gives STOPPED, and reset then clears the queue.
    hybrid.stop()
    assertEquals(PlaybackState.STOPPED, hybrid.playback?.state)
    hybrid.reset()
    assertEquals(0, hybrid.queue.size)
  }

  @Test
  fun playbackErrorsAreReportedAndRetried() {
    val hybrid = newHybrid()
    var error: PlaybackErrorEvent? = null
    hybrid.onPlaybackError = { error = it }
    // The file does not exist yet, so loading fails with a file-not-found code and the ERROR
    // state.
    hybrid.setQueue(arrayOf(track(File(dir, "missing.wav"))), null, null)
    hybrid.play()
    hybrid.runUntil { error != null }
    assertEquals(PlaybackState.ERROR, hybrid.playback?.state)
    assertEquals("ERROR_CODE_IO_FILE_NOT_FOUND", hybrid.playbackError?.code)
    // Writing the file before retry lets the same item load. The wait also accepts ENDED, because
    // half a second of audio may run out before the check.
    writeWav(File(dir, "missing.wav"), 0.5)
    hybrid.retry()
    hybrid.runUntil { hybrid.playback?.state == PlaybackState.PLAYING || hybrid.playback?.state == PlaybackState.ENDED }
  }

  @Test
  fun movingInTheQueueReportsTheActiveTrack() {
    val hybrid = newHybrid()
    val changes = mutableListOf<PlaybackActiveTrackChangedEvent>()
    hybrid.onPlaybackActiveTrackChanged = { changes.add(it) }
    // The second argument starts the queue at index 1.
    hybrid.setQueue(tracks, 1.0, null)
    assertEquals(1.0, hybrid.activeTrackIndex)
    // skip goes to index 2 and starts 0.25 seconds in. The position is checked once the duration
    // is known, within 0.05 s.
    hybrid.skip(2.0, 0.25)
    hybrid.runUntil { hybrid.progress.duration > 0 }
    assertEquals("t3", hybrid.activeTrack.title)
    assertEquals(0.25, hybrid.progress.position, 0.05)
    // With no item after t3, the index stays at 2.
    hybrid.skipToNext(null)
    assertEquals(2.0, hybrid.activeTrackIndex)
    // skipToPrevious goes back to t2 and starts it 0.5 seconds in, as the later lastPosition of
    // 0.5 shows.
    hybrid.skipToPrevious(0.5)
    assertEquals("t2", hybrid.activeTrack.title)
    assertThrows(IndexOutOfBoundsException::class.java) { hybrid.skip(3.0, null) }
    val last = changes.last()
    // The last event carries both ends of the move: lastIndex 2, and index 1 with t2.
    assertEquals(2.0, last.lastIndex)
    assertEquals(1.0, last.index)
    assertEquals("t2", last.track?.title)
    // Replacing the active track reports the position left behind as lastPosition.
    hybrid.load(tracks[0])
    assertEquals(0.5, changes.last().lastPosition, 0.05)
  }

  @Test
  fun modesReachThePlayerAndAreReported() {
    val hybrid = newHybrid()
    var repeat: RepeatMode? = null
    var shuffle: Boolean? = null
    hybrid.onPlaybackRepeatModeChanged = { repeat = it.repeatMode }
    hybrid.onPlaybackShuffleModeChanged = { shuffle = it }
    // setRate is called from a non-main thread. runUntil waits for that thread while keeping the
    // main looper running, so a call that needs the main thread can finish.
    val nitroThread = kotlin.concurrent.thread { hybrid.setRate(1.5) }
    hybrid.runUntil { !nitroThread.isAlive }
    hybrid.setPitch(0.8)
    hybrid.setVolume(0.4)
    hybrid.setRepeatMode(RepeatMode.QUEUE)
    hybrid.setShuffleEnabled(true)
    assertEquals(1.5, hybrid.rate, 1e-6)
    assertEquals(0.8, hybrid.pitch, 1e-6)
    assertEquals(0.4, hybrid.volume, 1e-6)
    // RepeatMode.QUEUE maps to ExoPlayer's REPEAT_MODE_ALL.
    assertEquals(androidx.media3.common.Player.REPEAT_MODE_ALL, hybrid.player!!.repeatMode)
    assertEquals(RepeatMode.QUEUE, hybrid.repeatMode)
    assertEquals(RepeatMode.QUEUE, repeat)
    assertEquals(true, shuffle)
    assertTrue(hybrid.shuffleEnabled)
    // An update that touches only the progress interval leaves shuffle on and reports no other
    // shuffle value.
    hybrid.updateOptions(NativeUpdateOptions(null, null, null, Variant_NullType_Double.create(0.5), null, null))
    assertTrue(hybrid.shuffleEnabled)
    assertEquals(true, shuffle)
  }
}
