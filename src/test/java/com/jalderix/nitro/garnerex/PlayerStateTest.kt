/*
 * Tests cover the player state that HybridGarneRex keeps beside the ExoPlayer. This includes
 * merged option updates, now-playing metadata with its auto-update, track metadata from the loaded
 * item, favorites tied to the active track and the queue, and the sleep timer's three kinds. It
 * also includes the equalizer on the player's audio session, system volume and replay gain,
 * battery optimization status and warnings, and online state. Each property is read back both
 * directly and through its change listener. Android system services are driven through Robolectric
 * shadows to cause the changes.
 */
package com.jalderix.nitro.garnerex

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.PowerManager
import com.jalderix.nitro.core.NullType
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Player state through HybridGarneRex: options, now playing, favorites, sleep timer, equalizer, volume, battery, online. */
@RunWith(RobolectricTestRunner::class)
class PlayerStateTest {
  private val dir: File = Files.createTempDirectory("tracks").toFile()
  /**
   * Two one-second tracks, t1 and t2, whose artist "Artist" and album "Album" the tests read back.
   */
  private val tracks = (1..2).map { track(writeWav(File(dir, "t$it.wav"), 1.0)) }.toTypedArray()
  private val context: Context = RuntimeEnvironment.getApplication()

  @Test
  fun partialOptionUpdatesKeepWhatTheyLeaveOut() {
    val hybrid = newHybrid()
    val seen = mutableListOf<UpdateOptions>()
    hybrid.onOptionsChanged = { seen.add(it) }
    val buttons = NotificationButtonLayout(NotificationButton.JUMP_BACKWARD, null, null, null, null)
    val capabilities = PlayerCapabilities(null, null, false, null, null, null, true, null, null, null, null, null)
    // The first update sets the app-killed behavior, a flag, a HEART rating, a button layout, a
    // forward jump of 30, a progress interval of 1.0, and capabilities with stop off and
    // jumpForward on.
    hybrid.updateOptions(NativeUpdateOptions(
      NitroAndroidUpdateOptions(AppKilledPlaybackBehavior.PAUSE_PLAYBACK, true, null, RatingType.HEART, Variant_NullType_NotificationButtonLayout.create(buttons)),
      30.0, null, Variant_NullType_Double.create(1.0), capabilities, null,
    ))
    // Null fields keep earlier values, while the NullType variants clear the button layout and the
    // progress interval. Capabilities merge field by field, so play true joins the earlier stop
    // false and jumpForward true.
    hybrid.updateOptions(NativeUpdateOptions(
      NitroAndroidUpdateOptions(null, null, null, null, Variant_NullType_NotificationButtonLayout.create(NullType)),
      null, 5.0, Variant_NullType_Double.create(NullType), PlayerCapabilities(true, null, null, null, null, null, null, null, null, null, null, null), null,
    ))
    val options = hybrid.options
    // The listener receives the merged options, not the partial update.
    assertEquals(options, seen.last())
    assertEquals(30.0, options.forwardJumpInterval)
    assertEquals(5.0, options.backwardJumpInterval)
    assertNull(options.progressUpdateEventInterval)
    assertNull(options.android?.notificationButtons)
    assertEquals(AppKilledPlaybackBehavior.PAUSE_PLAYBACK, options.android?.appKilledPlaybackBehavior)
    assertEquals(RatingType.HEART, options.android?.ratingType)
    assertEquals(true, options.capabilities?.play)
    assertEquals(false, options.capabilities?.stop)
    assertEquals(true, options.capabilities?.jumpForward)
    // The skip-silence setting reaches the player from the first update and survives the second.
    assertTrue(hybrid.player!!.skipSilenceEnabled)
  }

  @Test
  fun nowPlayingFollowsTheActiveTrackOnlyWithAutoUpdate() {
    // The third setup option decides whether now playing follows the active track; both settings
    // run the same steps.
    for (auto in listOf(true, false)) {
      val hybrid = newHybrid(PartialSetupPlayerOptions(null, null, auto, null))
      val changes = mutableListOf<NowPlayingMetadata>()
      hybrid.onNowPlayingChanged = { changes.add(it) }
      hybrid.setQueue(tracks, null, null)
      // A manual update sets only the title, so the artist still comes from the active track.
      hybrid.updateNowPlaying(NowPlayingUpdate("Live title", null))
      assertEquals("Live title", hybrid.nowPlaying?.title)
      hybrid.skip(1.0, null)
      // With auto-update, skipping to index 1 replaces the manual title with t2; without it, the
      // manual title stays.
      assertEquals(if (auto) "t2" else "Live title", hybrid.nowPlaying?.title)
      assertEquals("Artist", hybrid.nowPlaying?.artist)
      // The duration appears only after the item loads, so only the auto case waits for it.
      if (auto) hybrid.runUntil { hybrid.nowPlaying?.duration == 1.0 }
      // Every change to now playing is reported, so the last event equals the current value.
      assertEquals(hybrid.nowPlaying, changes.last())
    }
  }

  @Test
  fun trackMetadataComesFromTheLoadedItem() {
    val hybrid = newHybrid()
    var metadata: TrackMetadata? = null
    hybrid.onTrackMetadata = { metadata = it }
    hybrid.setQueue(tracks, null, null)
    // Track metadata comes from the loaded media item, so it arrives only after t1 has been
    // prepared.
    hybrid.runUntil { metadata != null }
    assertEquals("t1", metadata?.title)
    assertEquals("Album", metadata?.albumTitle)
  }

  @Test
  fun favoritesFollowTheActiveTrackAndTheQueue() {
    val hybrid = newHybrid()
    val events = mutableListOf<FavoriteChangedEvent>()
    hybrid.onFavoriteChanged = { events.add(it) }
    hybrid.setQueue(tracks, null, null)
    // Favorites are matched by track url: t2's url marks queue index 1 only.
    hybrid.setFavorites(arrayOf(tracks[1].url!!))
    assertEquals(listOf(false, true), hybrid.queue.map { it.favorited })
    hybrid.updateNowPlaying(NowPlayingUpdate("Live title", null))
    // Toggling acts on the active track, t1. It also sets a heart rating on now playing without
    // dropping the manually set title.
    hybrid.toggleActiveTrackFavorited()
    assertEquals(true, hybrid.activeTrack.favorited)
    assertEquals(Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.create(HeartRating(true)), hybrid.nowPlaying?.rating)
    assertEquals("Live title", hybrid.nowPlaying?.title)
    hybrid.toggleActiveTrackFavorited()
    assertEquals(false, hybrid.activeTrack.favorited)
    // Each toggle emits one event with the new value and the track, and t2's favorite stays set
    // throughout.
    assertEquals(listOf(true, false), events.map { it.favorited })
    assertEquals("t1", events.last().track.title)
    assertEquals(true, hybrid.queue[1].favorited)
  }

  @Test
  fun sleepTimerPausesAtItsTimeOrAtTheEndOfTheTrack() {
    val hybrid = newHybrid()
    val changes = mutableListOf<SleepTimer?>()
    hybrid.onSleepTimerChanged = { changes.add(it) }
    hybrid.setQueue(tracks, null, null)
    // First is the state with no timer running, so clearing it returns false.
    assertTrue(hybrid.sleepTimer is SleepTimer.First)
    assertFalse(hybrid.clearSleepTimer())
    hybrid.play()
    // A timed timer shows as Second, pauses playback after 0.3 seconds, and then returns to First.
    hybrid.setSleepTimer(0.3)
    assertTrue(hybrid.sleepTimer is SleepTimer.Second)
    hybrid.runUntil { !hybrid.playWhenReady }
    assertTrue(hybrid.sleepTimer is SleepTimer.First)
    // The end-of-track timer shows as Third. Started on t1, it pauses when t1 ends, so the index
    // stays 0.
    hybrid.setSleepTimerToEndOfTrack()
    assertTrue(hybrid.sleepTimer is SleepTimer.Third)
    hybrid.skip(0.0, null)
    hybrid.play()
    hybrid.runUntil { !hybrid.playWhenReady }
    assertEquals(0.0, hybrid.activeTrackIndex)
    assertTrue(hybrid.sleepTimer is SleepTimer.First)
    hybrid.setSleepTimer(60.0)
    assertTrue(hybrid.clearSleepTimer())
    // Six changes: setting 0.3, its firing, setting end of track, its firing, setting 60, and
    // clearing it. The earlier clear with nothing set added none.
    assertEquals(6, changes.size)
  }

  @Test
  fun equalizerRunsOnThePlayersAudioSession() {
    val hybrid = newHybrid()
    val changes = mutableListOf<EqualizerSettings>()
    hybrid.onEqualizerChanged = { changes.add(it) }
    // Robolectric's equalizer answers unset band levels in the wrong width, so levels are set first.
    val bands = android.media.audiofx.Equalizer(0, hybrid.player!!.audioSessionId).numberOfBands.toInt()
    val levels = DoubleArray(bands) { 1.0 }
    hybrid.setEqualizerLevels(levels)
    hybrid.setEqualizerEnabled(true)
    val settings = hybrid.equalizerSettings
    assertTrue(settings.enabled)
    assertEquals(bands.toDouble(), settings.bandCount, 0.0)
    assertArrayEquals(levels, settings.bandLevels, 1e-6)
    // Seven levels for the device's bands and an unknown preset name are both rejected with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException::class.java) { hybrid.setEqualizerLevels(doubleArrayOf(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0)) }
    assertThrows(IllegalArgumentException::class.java) { hybrid.setEqualizerPreset("No such preset") }
    // A preset is applied only when the equalizer offers any.
    settings.presets.firstOrNull()?.let {
      hybrid.setEqualizerPreset(it)
      assertEquals(it, hybrid.equalizerSettings.activePreset)
    }
    // The last event matches the current band levels, whatever the preset changed.
    assertEquals(hybrid.equalizerSettings.bandLevels.toList(), changes.last().bandLevels.toList())
  }

  @Test
  fun systemVolumeAndReplayGain() {
    val hybrid = newHybrid()
    val volumes = mutableListOf<Double>()
    hybrid.onSystemVolumeChanged = { volumes.add(it) }
    val audio = context.getSystemService(AudioManager::class.java)!!
    hybrid.setSystemVolume(0.5)
    // The volume is a fraction of the music stream's maximum, rounded: with a maximum of 15, 0.5
    // gives Math.round(7.5) = 8.
    assertEquals(Math.round(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.5).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    assertEquals(hybrid.systemVolume, volumes.last(), 1e-9)
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
    // The volume is changed outside the hybrid, and the broadcast is what makes it notice. The
    // event then carries the new index over the maximum, 1 / max.
    context.sendBroadcast(android.content.Intent("android.media.VOLUME_CHANGED_ACTION"))
    hybrid.runUntil { volumes.size == 2 }
    assertEquals(1.0 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volumes.last(), 1e-9)
    // A replay gain of -6 dB gives a linear gain of 10^(-6/20) ≈ 0.501 on the volume processor.
    val gained = tracks[0].copy(replayGain = -6.0)
    hybrid.setQueue(arrayOf(gained), null, null)
    hybrid.setReplayGainStatus(true)
    // The gain has no public read, so it is reached by reflection through the private effects
    // field and its volume processor.
    val processor = app.buffer.VolumeAudioProcessor::class.java.getDeclaredField("gain").apply { isAccessible = true }
    val effects = HybridGarneRex::class.java.getDeclaredField("effects").apply { isAccessible = true }.get(hybrid) as app.buffer.PlaybackEffects
    assertEquals(0.501f, processor.get(effects.volumeProcessor) as Float, 0.001f)
    hybrid.setReplayGainStatus(false)
    // Turning replay gain off puts the gain back to 1.
    assertEquals(1f, processor.get(effects.volumeProcessor) as Float)
  }

  @Test
  fun batteryStatusAndWarning() {
    val hybrid = newHybrid()
    val statuses = mutableListOf<BatteryOptimizationStatus>()
    val pending = mutableListOf<Boolean>()
    hybrid.onBatteryOptimizationStatusChanged = { statuses.add(it.status) }
    hybrid.onBatteryWarningPendingChanged = { pending.add(it.pending) }
    assertEquals(BatteryOptimizationStatus.OPTIMIZED, hybrid.batteryOptimizationStatus)
    // The app starts under battery optimization. Marking it as ignored turns the status
    // UNRESTRICTED, and the change has been reported by the time it is read.
    shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
    assertEquals(BatteryOptimizationStatus.UNRESTRICTED, hybrid.batteryOptimizationStatus)
    assertEquals(listOf(BatteryOptimizationStatus.UNRESTRICTED), statuses)
    // Dismissing with no warning pending emits nothing, while raising and then dismissing emit
    // once each.
    hybrid.dismissBatteryWarning()
    assertTrue(pending.isEmpty())
    hybrid.raiseBatteryWarning()
    assertTrue(hybrid.batteryWarningPending)
    hybrid.dismissBatteryWarning()
    assertFalse(hybrid.batteryWarningPending)
    assertEquals(listOf(true, false), pending)
    // Opening battery settings starts the system screen for ignoring battery optimizations.
    hybrid.openBatterySettings()
    assertEquals(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
  }

  @Test
  fun onlineStateFollowsConnectivity() {
    val hybrid = newHybrid()
    val changes = mutableListOf<Boolean>()
    hybrid.onOnlineChanged = { changes.add(it) }
    assertTrue(hybrid.online)
    val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
    // The active network is swapped for a disconnected one before the loss callbacks run, so the
    // hybrid finds no connection when it checks.
    connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
    val network = context.getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!
    connectivity.networkCallbacks.forEach { it.onLost(network) }
    assertFalse(hybrid.online)
    // Only the single change to offline is reported, and the player survives it.
    assertEquals(listOf(false), changes)
    assertNotNull(hybrid.player)
  }
}
