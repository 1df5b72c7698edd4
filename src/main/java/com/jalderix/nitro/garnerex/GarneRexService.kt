/*
 * Exposes the player that HybridGarneRex builds to system media controllers through one media3
 * library session, created by the first onGetSession that finds the player and reused afterwards.
 * RemotePlayer wraps the player so each controller transport call first raises the matching
 * onRemote* callback, then runs the JavaScript handler or the default action. LibraryCallback
 * answers connection, custom-command, rating, set-items and browsing requests, drawing content
 * from the owner's browser. Items handed to controllers are remembered in knownTracks by media id,
 * which is how later play, get-item and set-items requests find their tracks. onOptionsChanged
 * pushes new commands and buttons to connected controllers after each options update.
 */
package com.jalderix.nitro.garnerex

import android.content.Intent
import android.os.Bundle
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.session.CommandButton
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import garnerex.support.RatingMapper
import garnerex.support.TrackBundleBuilder
import kotlinx.coroutines.launch

/**
 * The media library service that Android starts: it puts the player that HybridGarneRex set up in
 * a media session, so notification, headset, car and watch controllers reach it. Each controller
 * command raises its onRemote* event, then runs the matching handleRemote* if JavaScript set one,
 * else the default action. The library tree is the browser's content.
 */
class GarneRexService : MediaLibraryService() {
  /**
   * Null until the first onGetSession that finds a set-up player; released and cleared in
   * onDestroy.
   */
  private var session: MediaLibrarySession? = null
  /**
   * Media id to the track and the list it was listed with. Filled by mediaItemOf; a repeated id
   * replaces the earlier entry.
   */
  private val knownTracks = HashMap<String, Pair<Track, List<Track>>>()

  override fun onCreate() {
    super.onCreate()
    // Published so HybridGarneRex can push option and content changes to the running service.
    instance = this
    setListener(object : Listener {
      // Raised when the system refuses to start the service in the foreground; JavaScript sees it
      // as a pending battery warning.
      override fun onForegroundServiceStartNotAllowedException() {
        HybridGarneRex.instance?.raiseBatteryWarning()
      }
    })
  }

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
    // Every controller shares the one session.
    session?.let { return it }
    // No session is returned without a set-up player, so controllers cannot connect before
    // setupPlayer has run.
    val owner = HybridGarneRex.instance ?: return null
    val player = owner.player ?: return null
    return MediaLibrarySession.Builder(this, RemotePlayer(owner, player), LibraryCallback(owner)).build().also { session = it }
  }

  override fun onTaskRemoved(rootIntent: Intent?) {
    val owner = HybridGarneRex.instance
    // With no owner, the behavior falls back to stopping and removing the notification.
    val behavior = owner?.playerOptions?.appKilledPlaybackBehavior ?: AppKilledPlaybackBehavior.STOP_PLAYBACK_AND_REMOVE_NOTIFICATION
    // The hook gets true for both the pause and the stop behavior, and false only when playback
    // continues.
    owner?.handleBeforeServiceKilled?.invoke(behavior != AppKilledPlaybackBehavior.CONTINUE_PLAYBACK)
    when (behavior) {
      AppKilledPlaybackBehavior.CONTINUE_PLAYBACK -> {}
      AppKilledPlaybackBehavior.PAUSE_PLAYBACK -> owner?.pause()
      AppKilledPlaybackBehavior.STOP_PLAYBACK_AND_REMOVE_NOTIFICATION -> {
        owner?.stop()
        // Only this behavior ends the service; pause leaves it running.
        stopSelf()
      }
    }
  }

  override fun onDestroy() {
    session?.release()
    session = null
    // A newer service may already have registered itself, so the reference is cleared only while
    // it still points here.
    if (instance === this) instance = null
    super.onDestroy()
  }

  fun onOptionsChanged() {
    val session = session ?: return
    val owner = HybridGarneRex.instance ?: return
    // Controllers keep the commands they got in onConnect until told otherwise, so each connected
    // one is updated.
    session.connectedControllers.forEach { session.setAvailableCommands(it, sessionCommands(owner), playerCommands(owner)) }
    session.setMediaButtonPreferences(buttons(owner))
  }

  fun notifyChildrenChanged(path: String) {
    // Int.MAX_VALUE stands as the child count, with no params, for every connected controller.
    session?.let { session -> session.connectedControllers.forEach { session.notifyChildrenChanged(it, path, Int.MAX_VALUE, null) } }
  }

  private fun mediaItemOf(track: Track, siblings: List<Track>): MediaItem {
    // When url or src is set this matches the id HybridGarneRex gives its own items (url first,
    // then src), so ids from the player's queue and from browsing name a track the same way; a
    // track with neither falls back to its title.
    val id = track.url ?: track.src ?: track.title
    knownTracks[id] = track to siblings
    // A track without src is a folder to browse; one with src is playable.
    val metadata = HybridGarneRex.metadataOf(track, this)
      .setIsBrowsable(track.src == null)
      .setIsPlayable(track.src != null)
      .setExtras(TrackBundleBuilder.instance.buildTrackBundle(track))
      .build()
    return MediaItem.Builder().setMediaId(id).setMediaMetadata(metadata).build()
  }

  /** Player commands the options' capabilities allow; an unset capability allows its command. */
  private fun playerCommands(owner: HybridGarneRex): Player.Commands {
    val capabilities = owner.playerOptions.capabilities
    // Starts from media3's default player commands and only ever removes some.
    val builder = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS.buildUpon()
    fun remove(allowed: Boolean?, vararg commands: Int) {
      if (allowed == false) commands.forEach { builder.remove(it) }
    }
    // play decides when it is set, pause only when play is null: play null with pause false
    // removes play/pause, while play true with pause false keeps it.
    remove(capabilities.play ?: capabilities.pause, Player.COMMAND_PLAY_PAUSE)
    remove(capabilities.stop, Player.COMMAND_STOP)
    remove(capabilities.seekTo, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
    // Both the plain and the media-item variant go, so neither path to the command stays open.
    remove(capabilities.skipToNext, Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
    remove(capabilities.skipToPrevious, Player.COMMAND_SEEK_TO_PREVIOUS, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
    remove(capabilities.jumpForward, Player.COMMAND_SEEK_FORWARD)
    remove(capabilities.jumpBackward, Player.COMMAND_SEEK_BACK)
    remove(capabilities.shuffleMode, Player.COMMAND_SET_SHUFFLE_MODE)
    remove(capabilities.repeatMode, Player.COMMAND_SET_REPEAT_MODE)
    remove(capabilities.playbackRate, Player.COMMAND_SET_SPEED_AND_PITCH)
    return builder.build()
  }

  /**
   * Like, dislike and bookmark are always offered; favorite is offered unless its capability is
   * explicitly false.
   */
  private fun sessionCommands(owner: HybridGarneRex): SessionCommands =
    MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
      .add(LIKE).add(DISLIKE).add(BOOKMARK)
      .apply { if (owner.playerOptions.capabilities.favorite != false) add(FAVORITE) }
      .build()

  /** The notification's buttons, as the options' notificationButtons place them; no favorite button while favorite is false. */
  private fun buttons(owner: HybridGarneRex): List<CommandButton> {
    // Without a layout the notification gets no custom buttons.
    val layout = owner.playerOptions.notificationButtons ?: return emptyList()
    fun button(kind: NotificationButton, slot: Int): CommandButton? {
      if (kind == NotificationButton.FAVORITE && owner.playerOptions.capabilities.favorite == false) return null
      val builder = when (kind) {
        NotificationButton.FAVORITE -> CommandButton.Builder(CommandButton.ICON_HEART_UNFILLED).setSessionCommand(FAVORITE)
        NotificationButton.SKIP_TO_PREVIOUS -> CommandButton.Builder(CommandButton.ICON_PREVIOUS).setPlayerCommand(Player.COMMAND_SEEK_TO_PREVIOUS)
        NotificationButton.SKIP_TO_NEXT -> CommandButton.Builder(CommandButton.ICON_NEXT).setPlayerCommand(Player.COMMAND_SEEK_TO_NEXT)
        NotificationButton.JUMP_BACKWARD -> CommandButton.Builder(CommandButton.ICON_SKIP_BACK).setPlayerCommand(Player.COMMAND_SEEK_BACK)
        NotificationButton.JUMP_FORWARD -> CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD).setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
      }
      // The display name is the enum constant's name.
      return builder.setDisplayName(kind.name).setSlots(slot).build()
    }
    // Fixed slots come first, in back, forward, back-secondary, forward-secondary order, then
    // every overflow entry in its given order; unset slots and a disabled favorite drop out as
    // nulls.
    return listOfNotNull(
      layout.back?.let { button(it, CommandButton.SLOT_BACK) },
      layout.forward?.let { button(it, CommandButton.SLOT_FORWARD) },
      layout.backSecondary?.let { button(it, CommandButton.SLOT_BACK_SECONDARY) },
      layout.forwardSecondary?.let { button(it, CommandButton.SLOT_FORWARD_SECONDARY) },
    ) + layout.overflow.orEmpty().mapNotNull { button(it, CommandButton.SLOT_OVERFLOW) }
  }

  /** The player as controllers see it: their commands raise events and yield to handlers. */
  private inner class RemotePlayer(private val owner: HybridGarneRex, player: Player) : ForwardingPlayer(player) {
    /**
     * The event always fires first; a set handler replaces the default entirely, so the player
     * does nothing unless JavaScript acts.
     */
    private fun remote(event: () -> Unit, handler: (() -> Unit)?, default: () -> Unit) {
      event()
      if (handler != null) handler() else default()
    }

    override fun play() = remote(owner.onRemotePlay, owner.handleRemotePlay) { super.play() }

    override fun pause() = remote(owner.onRemotePause, owner.handleRemotePause) { super.pause() }

    /**
     * The default goes through owner.stop rather than the wrapped player, so a controller stop
     * sets the stopped state and seeks to the start just as a JavaScript stop does.
     */
    override fun stop() = remote(owner.onRemoteStop, owner.handleRemoteStop) { owner.stop() }

    /**
     * Both next variants raise the same onRemoteNext and use the same handler; the previous pair
     * below works the same way.
     */
    override fun seekToNext() = remote(owner.onRemoteNext, owner.handleRemoteNext) { super.seekToNext() }

    override fun seekToNextMediaItem() = remote(owner.onRemoteNext, owner.handleRemoteNext) { super.seekToNextMediaItem() }

    override fun seekToPrevious() = remote(owner.onRemotePrevious, owner.handleRemotePrevious) { super.seekToPrevious() }

    override fun seekToPreviousMediaItem() = remote(owner.onRemotePrevious, owner.handleRemotePrevious) { super.seekToPreviousMediaItem() }

    override fun seekTo(positionMs: Long) {
      // The position goes out in seconds: 90500 ms becomes 90.5.
      val event = RemoteSeekEvent(positionMs / 1000.0)
      owner.onRemoteSeek(event)
      // invoke on a set handler yields Unit, never null, so the default seek runs only when no
      // handler is set.
      owner.handleRemoteSeek?.invoke(event) ?: super.seekTo(positionMs)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
      // The event carries the target index; the handler takes no arguments.
      owner.onRemoteSkip(RemoteSkipEvent(mediaItemIndex.toDouble()))
      owner.handleRemoteSkip?.invoke() ?: super.seekTo(mediaItemIndex, positionMs)
    }

    /**
     * Options hold seconds and media3 wants milliseconds: 15.0 gives 15000.
     */
    override fun getSeekForwardIncrement() = (owner.playerOptions.forwardJumpInterval * 1000).toLong()

    override fun getSeekBackIncrement() = (owner.playerOptions.backwardJumpInterval * 1000).toLong()

    override fun seekForward() {
      val event = RemoteJumpForwardEvent(owner.playerOptions.forwardJumpInterval)
      owner.onRemoteJumpForward(event)
      // The default seeks through super.seekTo, which bypasses this class's seekTo override, so no
      // onRemoteSeek is raised on top of the jump event.
      owner.handleRemoteJumpForward?.invoke(event) ?: super.seekTo(currentPosition + seekForwardIncrement)
    }

    override fun seekBack() {
      val event = RemoteJumpBackwardEvent(owner.playerOptions.backwardJumpInterval)
      owner.onRemoteJumpBackward(event)
      // Clamped at zero: at 4000 ms with a 10000 ms increment the seek goes to 0.
      owner.handleRemoteJumpBackward?.invoke(event) ?: super.seekTo(maxOf(0L, currentPosition - seekBackIncrement))
    }

    /** Items a controller sets come back as the tracks they were made from, so the queue stays whole. */
    override fun setMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long) {
      // Ids missing from knownTracks are dropped; when none are found the request is ignored.
      val tracks = mediaItems.mapNotNull { knownTracks[it.mediaId]?.first }
      if (tracks.isEmpty()) return
      // C.TIME_UNSET becomes null, leaving setQueue to use its own default.
      val position = startPositionMs.takeIf { it != C.TIME_UNSET }?.toDouble()
      // A negative start index such as C.INDEX_UNSET becomes 0.
      owner.setQueue(tracks.toTypedArray(), startIndex.coerceAtLeast(0).toDouble(), position)
    }

    /**
     * Always starts at the first item from 0 ms.
     */
    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) = setMediaItems(mediaItems, 0, 0L)
  }

  private inner class LibraryCallback(private val owner: HybridGarneRex) : MediaLibrarySession.Callback {
    /**
     * Each controller gets the commands and buttons that the options allow at connect time; later
     * changes arrive through onOptionsChanged.
     */
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
      MediaSession.ConnectionResult.AcceptedResultBuilder(session)
        .setAvailablePlayerCommands(playerCommands(owner))
        .setAvailableSessionCommands(sessionCommands(owner))
        .setMediaButtonPreferences(buttons(owner))
        .build()

    override fun onCustomCommand(session: MediaSession, controller: MediaSession.ControllerInfo, customCommand: SessionCommand, args: Bundle): ListenableFuture<SessionResult> {
      when (customCommand.customAction) {
        // With no handler, like and dislike set the active track's favorited to true or false.
        LIKE.customAction -> { owner.onRemoteLike(); owner.handleRemoteLike?.invoke() ?: owner.setActiveTrackFavorited(true) }
        DISLIKE.customAction -> { owner.onRemoteDislike(); owner.handleRemoteDislike?.invoke() ?: owner.setActiveTrackFavorited(false) }
        // Bookmark has no default action.
        BOOKMARK.customAction -> { owner.onRemoteBookmark(); owner.handleRemoteBookmark?.invoke() }
        // Favorite raises no onRemote event and always toggles.
        FAVORITE.customAction -> owner.toggleActiveTrackFavorited()
        else -> return Futures.immediateFuture(SessionResult(SessionError.ERROR_NOT_SUPPORTED))
      }
      // Every recognised action reports success, even when the handler or default did nothing.
      return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    override fun onSetRating(session: MediaSession, controller: MediaSession.ControllerInfo, rating: Rating): ListenableFuture<SessionResult> {
      // A rating that cannot be converted is refused with ERROR_BAD_VALUE; a converted one only
      // raises the event and changes nothing here.
      val variant = media.Rating.from(rating)?.let { RatingMapper.instance.toRating(it) }
        ?: return Futures.immediateFuture(SessionResult(SessionError.ERROR_BAD_VALUE))
      owner.onRemoteSetRating(RemoteSetRatingEvent(variant))
      return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    override fun onSetMediaItems(
      mediaSession: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
      val none = MediaSession.MediaItemsWithStartPosition(emptyList(), 0, C.TIME_UNSET)
      // Only the first item is read; an empty request gets an empty result.
      val item = mediaItems.firstOrNull() ?: return Futures.immediateFuture(none)
      val query = item.requestMetadata.searchQuery
      if (query != null) {
        val event = RemotePlaySearchEvent(query)
        owner.onRemotePlaySearch(event)
        // A set handler takes over, and the controller gets an empty result, leaving JavaScript to
        // set the queue.
        owner.handleRemotePlaySearch?.let { it(event); return Futures.immediateFuture(none) }
        val future = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
        // Each found track becomes an item with the whole result as its siblings, and playback
        // starts at the first one.
        owner.browser.search(query)
          .then { found -> future.set(MediaSession.MediaItemsWithStartPosition(found.map { mediaItemOf(it, found.toList()) }, 0, C.TIME_UNSET)) }
          .catch { future.setException(it) }
        return future
      }
      // C.INDEX_UNSET becomes a null start index in the event.
      val event = RemotePlayIdEvent(item.mediaId, startIndex.takeIf { it != C.INDEX_UNSET }?.toDouble())
      owner.onRemotePlayId(event)
      owner.handleRemotePlayId?.let { it(event); return Futures.immediateFuture(none) }
      // An id never handed out by mediaItemOf yields an empty result.
      val (track, siblings) = knownTracks[item.mediaId] ?: return Futures.immediateFuture(none)
      // Folders (no src) are left out of the queue; with singleTrack only the chosen track plays.
      val queue = if (owner.configuration.singleTrack == true) listOf(track) else siblings.filter { it.src != null }
      val items = queue.map { mediaItemOf(it, siblings) }
      // The start is the track's place in the filtered queue: siblings [folder, A, B] with B
      // chosen give queue [A, B] and start index 1; a track not in the queue starts at 0.
      return Futures.immediateFuture(MediaSession.MediaItemsWithStartPosition(items, queue.indexOf(track).coerceAtLeast(0), C.TIME_UNSET))
    }

    override fun onGetLibraryRoot(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, params: LibraryParams?): ListenableFuture<LibraryResult<MediaItem>> {
      val root = MediaItem.Builder().setMediaId(ROOT)
        .setMediaMetadata(MediaMetadata.Builder().setIsBrowsable(true).setIsPlayable(false).build()).build()
      // The root is a browsable, unplayable item whose id is ROOT.
      return Futures.immediateFuture(LibraryResult.ofItem(root, params))
    }

    /** Items that a listing or search gave, and the root. */
    override fun onGetItem(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, mediaId: String): ListenableFuture<LibraryResult<MediaItem>> {
      // The root has no knownTracks entry, so it is rebuilt each time.
      if (mediaId == ROOT) return onGetLibraryRoot(session, browser, null)
      val (track, siblings) = knownTracks[mediaId] ?: return Futures.immediateFuture(LibraryResult.ofError(SessionError.ERROR_BAD_VALUE))
      return Futures.immediateFuture(LibraryResult.ofItem(mediaItemOf(track, siblings), null))
    }

    override fun onGetChildren(
      session: MediaLibrarySession, browser: MediaSession.ControllerInfo, parentId: String, page: Int, pageSize: Int, params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = library(params) {
      val tabs = owner.tabs
      // Set tabs replace the root's children; every other id, and the root without tabs, resolves
      // through the browser.
      if (parentId == ROOT && tabs.isNotEmpty()) tabs.toList() else owner.browser.resolve(parentId).children.orEmpty().toList()
    }

    override fun onSearch(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, query: String, params: LibraryParams?): ListenableFuture<LibraryResult<Void>> {
      // Returns at once; the controller learns the result count when the search finishes, then
      // fetches items through onGetSearchResult, which runs the search again.
      owner.browser.search(query).then { session.notifySearchResultChanged(browser, query, it.size, params) }
      return Futures.immediateFuture(LibraryResult.ofVoid())
    }

    override fun onGetSearchResult(
      session: MediaLibrarySession, browser: MediaSession.ControllerInfo, query: String, page: Int, pageSize: Int, params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = library(params) { owner.browser.search(query).await().toList() }

    /** Tracks as library items; offline controllers get an error where the configuration asks. */
    private fun library(params: LibraryParams?, tracks: suspend () -> List<Track>): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
      // The offline check comes before any work, so no listing is attempted.
      if (owner.configuration.androidControllerOfflineError == true && !owner.online) {
        return Futures.immediateFuture(LibraryResult.ofError(SessionError.ERROR_IO))
      }
      val future = SettableFuture.create<LibraryResult<ImmutableList<MediaItem>>>()
      owner.browser.scope.launch {
        try {
          val list = tracks()
          // mediaItemOf runs through onPlayerThread, so its writes to knownTracks happen on the
          // player's looper rather than on the coroutine's thread.
          val items = owner.onPlayerThread { list.map { mediaItemOf(it, list) } }
          future.set(LibraryResult.ofItemList(items, params))
        } catch (e: Exception) {
          // Any failure in listing or building items is reported as ERROR_IO.
          future.set(LibraryResult.ofError(SessionError.ERROR_IO))
        }
      }
      return future
    }
  }

  companion object {
    /**
     * Id of the library root, and the path whose children are the tabs.
     */
    const val ROOT = "/"
    /**
     * onCustomCommand matches on these custom action strings.
     */
    private val LIKE = SessionCommand("garnerex.like", Bundle.EMPTY)
    private val DISLIKE = SessionCommand("garnerex.dislike", Bundle.EMPTY)
    private val BOOKMARK = SessionCommand("garnerex.bookmark", Bundle.EMPTY)
    private val FAVORITE = SessionCommand("garnerex.favorite", Bundle.EMPTY)

    /**
     * Set in onCreate and cleared in onDestroy; volatile so writes are visible to reads from other
     * threads.
     */
    @Volatile
    internal var instance: GarneRexService? = null
  }
}
