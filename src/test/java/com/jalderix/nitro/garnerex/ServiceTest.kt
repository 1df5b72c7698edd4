/*
 * Tests run GarneRexService as Android would create it and connect Media3 controllers and browsers
 * to its session through a bound token. The HybridGarneRex built beforehand supplies the player,
 * the queue and the library. Controller commands are checked against the hybrid's remote events
 * and handlers. Capabilities and notification buttons are checked against the commands and button
 * preferences that controllers see, and browse calls against the browser configuration. Results
 * arrive as ListenableFutures, which are awaited by pumping the main looper.
 */
package com.jalderix.nitro.garnerex

import android.content.ComponentName
import android.content.Intent
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.StarRating
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The media library service as Android starts it, with controllers connected to its session. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {
  private val context = RuntimeEnvironment.getApplication()
  private val dir: File = Files.createTempDirectory("tracks").toFile()
  /**
   * The GRID style on each song is what yields the single-item content style hint of 2 in the
   * library test.
   */
  private val songs = (1..3).map { track(writeWav(File(dir, "s$it.wav"), 1.0)).copy(style = TrackStyle.GRID) }
  private val component = ComponentName(context, GarneRexService::class.java)

  /**
   * Every started service, kept so that destroyServices can end it.
   */
  private val services = mutableListOf<GarneRexService>()

  /** Sessions are unique in a process, so each test's service ends with it. */
  @After
  fun destroyServices() = services.forEach { it.onDestroy() }

  /**
   * The service is created through Robolectric and its binder is registered for this component, so
   * a SessionToken for the component connects to this instance.
   */
  private fun startService(): GarneRexService {
    val service = Robolectric.buildService(GarneRexService::class.java).create().get().also { services.add(it) }
    val binder = service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(component))
    shadowOf(context).setComponentNameAndServiceForBindService(component, binder)
    return service
  }

  /**
   * Waits with runUntil instead of blocking on get(), because the future completes only while the
   * main looper runs.
   */
  private fun <T> HybridGarneRex.get(future: ListenableFuture<T>): T {
    runUntil { future.isDone }
    return future.get()
  }

  @Test
  fun controllerCommandsRaiseEventsAndYieldToHandlers() {
    val hybrid = newHybrid()
    // The queue exists before the service starts, so the session's player already holds three
    // items.
    hybrid.setQueue(songs.toTypedArray(), null, null)
    startService()
    val events = mutableListOf<String>()
    hybrid.onRemotePlay = { events.add("play") }
    hybrid.onRemotePause = { events.add("pause") }
    hybrid.onRemoteSeek = { events.add("seek ${it.position}") }
    hybrid.onRemoteNext = { events.add("next") }
    hybrid.onRemoteSetRating = { events.add("rating ${it.rating}") }
    val controller = hybrid.get(MediaController.Builder(context, SessionToken(context, component)).buildAsync())
    // A 500 ms seek from the controller arrives as 0.5 seconds in the event.
    controller.seekTo(500)
    controller.seekToNext()
    hybrid.runUntil { hybrid.activeTrackIndex == 1.0 }
    controller.play()
    hybrid.runUntil { hybrid.playWhenReady }
    // Once a pause handler is set, onRemotePause still fires but the player does not pause,
    // leaving the decision to the handler.
    hybrid.handleRemotePause = { events.add("handled pause") }
    controller.pause()
    hybrid.runUntil { "handled pause" in events }
    assertTrue(hybrid.playWhenReady)
    // setRating reaches onRemoteSetRating converted to the hybrid's own heart-rating variant.
    hybrid.get(controller.setRating(HeartRating(true)))
    // stop takes the player to STATE_IDLE, read as STOPPED, and clears playWhenReady.
    controller.stop()
    hybrid.runUntil { hybrid.player!!.playbackState == Player.STATE_IDLE }
    assertEquals(PlaybackState.STOPPED, hybrid.playback?.state)
    assertFalse(hybrid.playWhenReady)
    assertEquals(
      listOf("seek 0.5", "next", "play", "pause", "handled pause", "rating ${Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.create(com.jalderix.nitro.garnerex.HeartRating(true))}"),
      events,
    )
  }

  @Test
  fun capabilitiesDecideTheCommandsControllersGet() {
    val hybrid = newHybrid()
    hybrid.setQueue(songs.toTypedArray(), null, null)
    // FAVORITE sits in the layout's second position and SKIP_TO_NEXT in its trailing list, which
    // the controller is expected to see as the forward slot and the overflow slot.
    val buttons = NotificationButtonLayout(null, NotificationButton.FAVORITE, null, null, arrayOf(NotificationButton.SKIP_TO_NEXT))
    // With the HEART rating type, the current item carries an unrated HeartRating. The fifth
    // capability set to false is expected to remove seek-to-next and seek-forward while play/pause
    // stays.
    hybrid.updateOptions(NativeUpdateOptions(
      NitroAndroidUpdateOptions(null, null, null, RatingType.HEART, Variant_NullType_NotificationButtonLayout.create(buttons)), null, null, null,
      PlayerCapabilities(null, null, null, null, false, null, null, null, null, null, null, null), null,
    ))
    startService()
    val controller = hybrid.get(MediaController.Builder(context, SessionToken(context, component)).buildAsync())
    assertFalse(controller.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT))
    assertFalse(controller.isCommandAvailable(Player.COMMAND_SEEK_FORWARD))
    assertTrue(controller.isCommandAvailable(Player.COMMAND_PLAY_PAUSE))
    assertEquals(listOf("FAVORITE" to CommandButton.SLOT_FORWARD, "SKIP_TO_NEXT" to CommandButton.SLOT_OVERFLOW), controller.mediaButtonPreferences.map { it.displayName.toString() to it.slots[0] })
    assertEquals(HeartRating(), controller.currentMediaItem?.mediaMetadata?.userRating)
    // FIVE_STARS turns the item's rating into an unrated five-star rating. Turning the ninth
    // capability off drops the favorite command and its button, leaving one preference.
    hybrid.updateOptions(NativeUpdateOptions(
      NitroAndroidUpdateOptions(null, null, null, RatingType.FIVE_STARS, null), null, null, null,
      PlayerCapabilities(null, null, null, null, null, null, null, null, false, null, null, null), null,
    ))
    hybrid.runUntil { controller.currentMediaItem?.mediaMetadata?.userRating == StarRating(5) && controller.mediaButtonPreferences.size == 1 }
    assertFalse(controller.isSessionCommandAvailable(SessionCommand("garnerex.favorite", android.os.Bundle.EMPTY)))
  }

  @Test
  fun aRefusedForegroundStartLeavesABatteryWarning() {
    val hybrid = newHybrid()
    val service = startService()
    // The service's private Media3 listener is reached by reflection so that a refused foreground
    // start can be simulated.
    val listener = androidx.media3.session.MediaSessionService::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(service)
    (listener as androidx.media3.session.MediaSessionService.Listener).onForegroundServiceStartNotAllowedException()
    // That refusal is expected to raise the battery warning on the hybrid.
    assertTrue(hybrid.batteryWarningPending)
  }

  @Test
  fun theLibraryIsTheBrowsersContent() {
    val hybrid = newHybrid()
    // The tab's LIST children style is reported to browsers as the playable content style hint 1.
    val root = content("/", "Root", listOf(basicTrack("/album", null, "Album").copy(childrenStyle = TrackStyle.LIST)))
    val search = route("/search", search = { params -> promised(songs.filter { it.title == params.query }.toTypedArray()) })
    // offlineError = true makes browsing fail with ERROR_IO once the device is offline, as checked
    // at the end.
    hybrid.configuration = browserConfig(listOf(route("/", static = root), route("/album", static = content("/album", "Album", songs)), search), offlineError = true)
    // The service reads tabs from the hybrid, so they must be loaded before it starts.
    hybrid.runUntil { hybrid.tabs.isNotEmpty() }
    startService()
    val changed = mutableListOf<String>()
    val listener = object : MediaBrowser.Listener {
      override fun onChildrenChanged(browser: MediaBrowser, parentId: String, itemCount: Int, params: MediaLibraryService.LibraryParams?) {
        changed.add(parentId)
      }
    }
    val browser = hybrid.get(MediaBrowser.Builder(context, SessionToken(context, component)).setListener(listener).buildAsync())
    assertEquals(GarneRexService.ROOT, hybrid.get(browser.getLibraryRoot(null)).value!!.mediaId)
    val tabs = hybrid.get(browser.getChildren(GarneRexService.ROOT, 0, 10, null)).value!!
    // The library root's children are the tabs, each identified by its path.
    assertEquals(listOf("/album"), tabs.map { it.mediaId })
    assertEquals(1, tabs[0].mediaMetadata.extras!!.getInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"))
    val items = hybrid.get(browser.getChildren("/album", 0, 10, null)).value!!
    assertEquals(songs.map { it.title }, items.map { it.mediaMetadata.title })
    assertEquals(2, items[0].mediaMetadata.extras!!.getInt("android.media.browse.CONTENT_STYLE_SINGLE_ITEM_HINT"))
    assertEquals("Album", hybrid.get(browser.getItem("/album")).value!!.mediaMetadata.title)
    // Unknown paths are answered with ERROR_BAD_VALUE.
    assertEquals(androidx.media3.session.SessionError.ERROR_BAD_VALUE, hybrid.get(browser.getItem("/nowhere")).resultCode)
    assertEquals(androidx.media3.session.LibraryResult.RESULT_SUCCESS, hybrid.get(browser.subscribe("/album", null)).resultCode)
    // Subscribing and notifyContentChanged each notify the browser once, hence "/album" appears
    // twice.
    hybrid.notifyContentChanged("/album")
    hybrid.runUntil { changed == listOf("/album", "/album") }
    // Playing an item from a list queues the whole list with that item active: items[1] gives
    // three tracks at index 1.
    browser.setMediaItem(items[1])
    hybrid.runUntil { hybrid.queue.size == 3 }
    assertEquals(1.0, hybrid.activeTrackIndex)
    var searched: String? = null
    hybrid.onRemotePlaySearch = { searched = it.query }
    // An item carrying only a search query runs the search route and queues its results. "s3"
    // matches one song by title, and onRemotePlaySearch sees the query.
    browser.setMediaItem(MediaItem.Builder().setRequestMetadata(MediaItem.RequestMetadata.Builder().setSearchQuery("s3").build()).build())
    hybrid.runUntil { hybrid.queue.map { it.title } == listOf("s3") }
    assertEquals("s3", searched)
    val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)!!
    // The active network is cleared as the loss callbacks run, so the hybrid finds no connection.
    shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!.also { shadowOf(connectivity).setActiveNetworkInfo(null) }) }
    assertEquals(androidx.media3.session.SessionError.ERROR_IO, hybrid.get(browser.getChildren("/album", 0, 10, null)).resultCode)
  }

  @Test
  fun removingTheTaskAppliesTheAppKilledBehavior() {
    // Every app-killed behavior is tried on a fresh hybrid and service.
    for (behavior in AppKilledPlaybackBehavior.values()) {
      val hybrid = newHybrid()
      var beforeKilled: Boolean? = null
      hybrid.handleBeforeServiceKilled = { beforeKilled = it }
      hybrid.updateOptions(NativeUpdateOptions(NitroAndroidUpdateOptions(behavior, null, null, null, null), null, null, null, null, null))
      hybrid.setQueue(songs.toTypedArray(), null, null)
      hybrid.play()
      val service = startService()
      // handleBeforeServiceKilled receives false for CONTINUE_PLAYBACK, which keeps playing, and
      // true for the other behaviors, which pause. STOP_PLAYBACK_AND_REMOVE_NOTIFICATION also
      // takes the player to STATE_IDLE.
      service.onTaskRemoved(null)
      assertEquals(behavior != AppKilledPlaybackBehavior.CONTINUE_PLAYBACK, beforeKilled)
      assertEquals(behavior.name, behavior == AppKilledPlaybackBehavior.CONTINUE_PLAYBACK, hybrid.playWhenReady)
      assertEquals(behavior == AppKilledPlaybackBehavior.STOP_PLAYBACK_AND_REMOVE_NOTIFICATION, hybrid.player!!.playbackState == Player.STATE_IDLE)
    }
  }
}
