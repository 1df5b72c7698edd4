/*
 * Owns the ExoPlayer and a mirror of its queue for JavaScript, keeping both on the main looper:
 * public calls go through onPlayerThread or withPlayer, which run there and block the caller until
 * done. setupPlayer must come first; before it, player getters return neutral values and
 * player-changing calls throw. Queue methods change the mirror and the player's items in the same
 * way, and PlayerListener turns player events into callbacks, with remembered last values
 * suppressing repeats. Favorites, now-playing, sleep timer, equalizer, volume, battery and online
 * state share this object, which the media service reaches through the companion's instance.
 */
package com.jalderix.nitro.garnerex

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.Keep
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import app.buffer.BufferConfig
import app.buffer.BufferLoadControl
import app.buffer.DelayedTimer
import app.buffer.MediaSourceProvider
import app.buffer.PlaybackEffects
import app.buffer.ProcessorChainFactory
import audio.playback.AudioOptions
import audio.playback.PlayerUpdateOptions
import audio.playback.RetryPolicy
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.NullType
import com.jalderix.nitro.core.Promise
import garnerex.support.ArtworkSecurityConfig
import garnerex.support.ArtworkUriBuilder
import garnerex.support.BatteryWarningStore
import garnerex.support.ContentTypeMapper
import garnerex.support.PlayingStateMapper
import garnerex.support.RepeatModeMapper
import garnerex.support.UriSchemes
import java.io.File
import java.util.concurrent.FutureTask

/**
 * The object Nitro creates for JavaScript. It owns the player, which lives on the main looper:
 * every call reaches it there, whichever thread Nitro calls from.
 */
@Keep
@DoNotStrip
class HybridGarneRex : HybridGarneRexSpec() {
  /**
   * Construction fails when Nitro has no application context.
   */
  internal val context: Context = checkNotNull(NitroModules.applicationContext) { "NitroModules.applicationContext is not set" }
  /**
   * The player is built on this looper, so every player call must run on it.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * Null until setupPlayer builds the player; the service reads it to create its session.
   */
  internal var player: ExoPlayer? = null
    private set
  private var mediaSourceProvider: MediaSourceProvider? = null
  private var cache: SimpleCache? = null
  private val effects = PlaybackEffects()
  /**
   * Mirrors the player's media items index for index; each queue method changes both the same way,
   * so indices the player reports match this list.
   */
  private val tracks = mutableListOf<Track>()
  /**
   * Set by stop and cleared by play and reset: while set, an idle player reports STOPPED instead
   * of NONE and prepareIfIdle leaves it unprepared.
   */
  private var stopped = false

  /** Whether playback is wanted, for the loader's thread: failed loads retry only then. */
  @Volatile
  private var playRequested = false
  /**
   * Whether each active-track change replaces nowPlaying with that track's metadata.
   */
  private var autoUpdateMetadata = true
  /**
   * Previous active index, track and leaving position, sent as the "from" half of the active-track
   * event.
   */
  private var lastIndex: Int? = null
  private var lastTrack: Track? = null
  private var lastPosition = 0.0
  /**
   * Last playing state sent, so onPlaybackPlayingState fires only on a change.
   */
  private var lastPlayingState = PlayingState(false, false)
  /**
   * Urls of favorited tracks; null until setFavorites or the first setActiveTrackFavorited.
   */
  private var favorites: MutableSet<String>? = null
  private var equalizer: Equalizer? = null
  /**
   * Name of the preset last applied; cleared when levels are set by hand.
   */
  private var activePreset: String? = null
  /**
   * Last volume sent, so a repeated broadcast or set raises no second event.
   */
  private var lastSystemVolume: Double? = null
  /**
   * Null until batteryOptimizationStatus is first read, so that first read raises no event.
   */
  private var lastBatteryStatus: BatteryOptimizationStatus? = null
  /**
   * Cached connection state, changed only by updateOnline.
   */
  private var isOnline = true
  /**
   * The options store, also read by the service for capabilities, buttons and jump intervals.
   */
  internal val playerOptions = PlayerUpdateOptions()
  internal val browser = Browser(this)

  init {
    instance = this
    // The starting state is read directly; later changes come through the callback.
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    isOnline = connectivity.activeNetworkInfo?.isConnected == true
    // Network callbacks arrive off the main looper and block in onPlayerThread until updateOnline
    // has run there.
    connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) = onPlayerThread { updateOnline() }
      override fun onLost(network: Network) = onPlayerThread { updateOnline() }
    })
    // The volume broadcast covers every stream, but emitSystemVolume reads the music stream and
    // drops values equal to the last one sent.
    context.registerReceiver(object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) = emitSystemVolume()
    }, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
  }

  // --- Threading ---

  /** Runs on the player's looper and returns the result; direct when already there. */
  internal fun <T> onPlayerThread(block: () -> T): T =
    if (Looper.myLooper() == handler.looper) block() else FutureTask(block).also { handler.post(it) }.get()

  /**
   * Player-changing calls before setupPlayer fail with this message.
   */
  private fun requirePlayer(): ExoPlayer =
    player ?: throw IllegalStateException("The player is not set up: call setupPlayer first")

  private fun <T> withPlayer(block: (ExoPlayer) -> T): T = onPlayerThread { block(requirePlayer()) }

  // --- Setup ---

  override fun setupPlayer(options: PartialSetupPlayerOptions): Promise<Unit> {
    // Unlike the other calls this does not block: the build is posted to the main looper and the
    // promise settles once it has run.
    val promise = Promise<Unit>()
    handler.post {
      try {
        // A second setup is rejected rather than replacing the player.
        if (player != null) throw IllegalStateException("The player is already set up")
        buildPlayer(options)
        promise.resolve(Unit)
      } catch (e: Exception) {
        promise.reject(e)
      }
    }
    return promise
  }

  private fun buildPlayer(options: PartialSetupPlayerOptions) {
    val android = options.android
    autoUpdateMetadata = options.autoUpdateMetadata ?: true
    val defaults = BufferConfig()
    // Each buffer value falls back to its BufferConfig default on its own, so options may set just
    // some of them.
    val bufferConfig = BufferConfig(
      android?.minBuffer?.toInt() ?: defaults.minBufferMs,
      android?.maxBuffer?.toInt() ?: defaults.maxBufferMs,
      android?.playBuffer?.toInt() ?: defaults.bufferForPlaybackMs,
      android?.rebufferBuffer?.asDouble()?.toInt() ?: defaults.bufferForPlaybackAfterRebufferMs,
      android?.backBuffer?.toInt() ?: defaults.backBufferMs,
    )
    // maxCacheSize is in kilobytes.
    cache = android?.maxCacheSize?.takeIf { it > 0 }?.let {
      // A size of 0 or below gives no cache; 1024 gives an evictor limit of 1,048,576 bytes in a
      // folder under the app's cache directory.
      SimpleCache(File(context.cacheDir, "garnerex"), LeastRecentlyUsedCacheEvictor(it.toLong() * 1024), StandaloneDatabaseProvider(context))
    }
    val provider = MediaSourceProvider(
      context, cache, retryPolicyOf(options.retry),
      shouldRetry = { playRequested },
      isOnline = { isOnline },
      retryListener = null,
      eventListener = null,
      getRequestConfig = browser::mediaRequestConfig,
    )
    mediaSourceProvider = provider
    // MUSIC is the content type when none is given.
    val contentType = ContentTypeMapper.instance.toContentTypeCode(android?.audioContentType ?: AndroidAudioContentType.MUSIC)
    // The true passed with the audio attributes lets the player manage audio focus; wake mode
    // defaults to none.
    val exoPlayer = ExoPlayer.Builder(context, ProcessorChainFactory(AudioOptions(android?.downsamplingProcessor == true), effects, context), provider)
      .setLoadControl(BufferLoadControl(bufferConfig))
      .setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(contentType).build(), true)
      .setHandleAudioBecomingNoisy(android?.handleAudioBecomingNoisy ?: true)
      .setWakeMode(
        when (android?.wakeMode) {
          AndroidPlayerWakeMode.LOCAL -> C.WAKE_MODE_LOCAL
          AndroidPlayerWakeMode.NETWORK -> C.WAKE_MODE_NETWORK
          else -> C.WAKE_MODE_NONE
        }
      )
      .setLooper(handler.looper)
      .build()
    // Track-selection parameters are touched only when the options ask for offload.
    offloadPreferencesOf(android?.audioOffload)?.let {
      exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon().setAudioOffloadPreferences(it).build()
    }
    ArtworkSecurityConfig.instance.configure(context, android?.allowedArtworkParentPaths?.toList())
    // The listener is attached and player assigned before applyPlayerOptions, which reads player.
    exoPlayer.addListener(PlayerListener())
    player = exoPlayer
    applyPlayerOptions()
  }

  // --- Queue ---

  private fun mediaItemOf(track: Track): MediaItem {
    // Items play src when set, else url; a track with neither throws before any queue state
    // changes.
    val uri = track.src ?: track.url ?: throw IllegalArgumentException("Track '${track.title}' has neither src nor url")
    // Only non-local URIs are registered with the browser.
    if (!UriSchemes.instance.isLocalUri(uri)) browser.registerMediaTrack(uri, track)
    val metadata = metadataOf(track, context).setIsPlayable(true).setIsBrowsable(false).build()
    // The media id is url when set, else the played URI, which is the id the service gives browsed
    // items too.
    return MediaItem.Builder().setUri(uri).setMediaId(track.url ?: uri).setMediaMetadata(metadata).build()
  }

  /** Until favorites are set, a track keeps the favorited it came with. */
  internal fun favoriteOf(track: Track): Track {
    // A track without url, or any track while favorites is null, comes back unchanged; otherwise
    // favorited follows membership in the set.
    val favorited = favorites?.contains(track.url ?: return track) ?: return track
    // A copy is made only on a change, which lets refreshFavorites compare lists to spot changes.
    return if (track.favorited == favorited) track else track.copy(favorited = favorited)
  }

  override fun setQueue(tracks: Array<Track>, startIndex: Double?, startPositionMs: Double?) = withPlayer { player ->
    // The mirror changes first, so player events that the call fires see the new queue.
    val items = tracks.map(::mediaItemOf)
    this.tracks.clear()
    this.tracks.addAll(tracks.map(::favoriteOf))
    notePosition(player)
    // With no start index or position, playback starts at the first item from 0 ms.
    player.setMediaItems(items, startIndex?.toInt() ?: 0, startPositionMs?.toLong() ?: 0L)
    prepareIfIdle(player)
    emitQueue()
  }

  override fun add(tracks: Array<Track>, insertBeforeIndex: Double?) = withPlayer { player ->
    val index = insertBeforeIndex?.toInt() ?: this.tracks.size
    // The queue's size itself is a valid insert point.
    if (index !in 0..this.tracks.size) throw IndexOutOfBoundsException("Index $index is outside the queue of ${this.tracks.size}")
    val items = tracks.map(::mediaItemOf)
    this.tracks.addAll(index, tracks.map(::favoriteOf))
    player.addMediaItems(index, items)
    prepareIfIdle(player)
    emitQueue()
  }

  override fun remove(indexes: DoubleArray) = withPlayer { player ->
    indexes.map { it.toInt() }.filter { it in tracks.indices }.distinct().sortedDescending().forEach {
      // Indexes are truncated, out-of-range and duplicate ones dropped, and the rest removed from
      // highest to lowest so earlier removals don't shift later ones: [1, 3, 1, 9] on a queue of 5
      // removes 3, then 1.
      tracks.removeAt(it)
      // Noted before each removal, since the removed item may be the active one.
      notePosition(player)
      player.removeMediaItem(it)
    }
    emitQueue()
  }

  override fun move(fromIndex: Double, toIndex: Double) = withPlayer { player ->
    val from = fromIndex.toInt()
    val to = toIndex.toInt()
    if (from !in tracks.indices || to !in tracks.indices) throw IndexOutOfBoundsException("Cannot move $from to $to in a queue of ${tracks.size}")
    // Matches moveMediaItem, where "to" is the index after removal: [A, B, C] moved from 0 to 2
    // gives [B, C, A].
    tracks.add(to, tracks.removeAt(from))
    player.moveMediaItem(from, to)
    emitQueue()
  }

  override fun removeUpcomingTracks() = withPlayer { player ->
    val next = player.currentMediaItemIndex + 1
    if (next < tracks.size) {
      val end = tracks.size
      tracks.subList(next, end).clear()
      player.removeMediaItems(next, end)
      emitQueue()
    }
  }

  override fun getTrack(index: Double): Track? = onPlayerThread { tracks.getOrNull(index.toInt()) }

  override fun load(track: Track) = withPlayer { player ->
    val item = mediaItemOf(track)
    // An empty queue gets the track as its only item; otherwise the active track is replaced in
    // place and the rest of the queue is kept.
    if (tracks.isEmpty()) {
      tracks.add(favoriteOf(track))
      player.setMediaItem(item)
    } else {
      val index = player.currentMediaItemIndex
      tracks[index] = favoriteOf(track)
      notePosition(player)
      player.replaceMediaItem(index, item)
    }
    prepareIfIdle(player)
    emitQueue()
  }

  override val queue: Array<Track>
    get() = onPlayerThread { tracks.toTypedArray() }

  private fun prepareIfIdle(player: ExoPlayer) {
    // An idle player is prepared only if it has items, was not stopped and holds no error; after a
    // stop or an error, play or retry prepares it.
    if (player.playbackState == Player.STATE_IDLE && !stopped && player.playerError == null && player.mediaItemCount > 0) player.prepare()
  }

  private fun emitQueue() = onPlaybackQueueChanged(tracks.toTypedArray())

  /** media3 reports a queue change before its position discontinuity, so the position the active track is left at is noted first. */
  private fun notePosition(player: ExoPlayer) {
    lastPosition = player.currentPosition / 1000.0
  }

  // --- Transport and state ---

  override fun play() = withPlayer { player ->
    if (player.playbackState == Player.STATE_IDLE || player.playerError != null) {
      // Play is the way out of a stop or an error: it clears the stopped flag and prepares again
      // before playing.
      stopped = false
      player.prepare()
    }
    player.play()
  }

  override fun pause() = withPlayer { it.pause() }

  /**
   * Reads playWhenReady, then makes a separate player call.
   */
  override fun togglePlayback() = if (playWhenReady) pause() else play()

  override fun stop() = withPlayer { player ->
    stopped = true
    player.pause()
    // Paused first so playWhenReady is false once stopped.
    player.stop()
    player.seekTo(0)
    // Emitted here because the listener hears only state changes, and the player may already have
    // been idle.
    emitPlayback()
  }

  override fun reset() = withPlayer { player ->
    stopped = false
    // reset clears the stopped flag above, so the emptied idle player reports NONE.
    tracks.clear()
    notePosition(player)
    player.stop()
    player.clearMediaItems()
    emitQueue()
  }

  /**
   * Seconds to milliseconds: 12.5 seeks to 12500.
   */
  override fun seekTo(position: Double) = withPlayer { it.seekTo((position * 1000).toLong()) }

  /**
   * Clamped at zero: 5 s in with an offset of -10 seeks to 0.
   */
  override fun seekBy(offset: Double) = withPlayer { it.seekTo(maxOf(0L, it.currentPosition + (offset * 1000).toLong())) }

  /**
   * Prepares again after an error without clearing stopped or starting playback.
   */
  override fun retry() = withPlayer { it.prepare() }

  override val playWhenReady: Boolean
    get() = onPlayerThread { player?.playWhenReady ?: false }

  override fun setPlayWhenReady(playWhenReady: Boolean) = if (playWhenReady) play() else pause()

  /**
   * Order matters: an error wins over any state, idle splits on the stopped flag, buffering is
   * BUFFERING while playback is wanted and LOADING otherwise, and a ready player is PLAYING or
   * PAUSED by playWhenReady.
   */
  private fun playbackStateOf(player: ExoPlayer?): PlaybackState = when {
    player == null -> PlaybackState.NONE
    player.playerError != null -> PlaybackState.ERROR
    player.playbackState == Player.STATE_IDLE -> if (stopped) PlaybackState.STOPPED else PlaybackState.NONE
    player.playbackState == Player.STATE_BUFFERING -> if (player.playWhenReady) PlaybackState.BUFFERING else PlaybackState.LOADING
    player.playbackState == Player.STATE_ENDED -> PlaybackState.ENDED
    player.playWhenReady -> PlaybackState.PLAYING
    else -> PlaybackState.PAUSED
  }

  /**
   * The error code name doubles as the message when the exception has none.
   */
  private fun errorOf(error: PlaybackException?) = error?.let { PlaybackError(it.errorCodeName, it.message ?: it.errorCodeName) }

  override val playback: Playback?
    get() = onPlayerThread { player?.let { Playback(playbackStateOf(it), errorOf(it.playerError)) } }

  override val playbackError: PlaybackError?
    get() = onPlayerThread { errorOf(player?.playerError) }

  override val playingState: PlayingState
    get() = onPlayerThread { PlayingStateMapper.instance.toPlayingState(player?.playWhenReady == true, playbackStateOf(player)) }

  override val progress: Progress
    get() = onPlayerThread {
      val player = player
      // Before setup every progress value is 0.
      if (player == null) Progress(0.0, 0.0, 0.0) else progressOf(player)
    }

  private fun progressOf(player: ExoPlayer) = Progress(player.currentPosition / 1000.0, durationOf(player), player.bufferedPosition / 1000.0)

  /**
   * An unknown duration reports 0 s.
   */
  private fun durationOf(player: ExoPlayer) = player.duration.takeIf { it != C.TIME_UNSET }?.let { it / 1000.0 } ?: 0.0

  private fun emitPlayback() {
    val player = player ?: return
    // The playback event always fires; the playing state follows only when it changed.
    onPlaybackChanged(Playback(playbackStateOf(player), errorOf(player.playerError)))
    val playingState = PlayingStateMapper.instance.toPlayingState(player.playWhenReady, playbackStateOf(player))
    if (playingState != lastPlayingState) {
      lastPlayingState = playingState
      onPlaybackPlayingState(playingState)
    }
  }

  private val progressTask = object : Runnable {
    override fun run() {
      val player = player ?: return
      val interval = playerOptions.progressUpdateEventInterval ?: return
      // The chain ends when no player exists, the interval is unset or playback stops;
      // restartProgressUpdates starts it again.
      if (!player.isPlaying) return
      val progress = progressOf(player)
      onPlaybackProgressUpdated(PlaybackProgressUpdatedEvent(player.currentMediaItemIndex.toDouble(), progress.position, progress.duration, progress.buffered))
      // The interval is in seconds: 0.5 posts the next run after 500 ms.
      handler.postDelayed(this, (interval * 1000).toLong())
    }
  }

  private fun restartProgressUpdates() {
    // Any pending run is removed first, so at most one run stays scheduled.
    handler.removeCallbacks(progressTask)
    progressTask.run()
  }

  // --- Moving in the queue ---

  override fun skip(index: Double, initialPosition: Double?) = withPlayer { player ->
    val target = index.toInt()
    // Out-of-range targets throw instead of reaching the player.
    if (target !in tracks.indices) throw IndexOutOfBoundsException("Index $target is outside the queue of ${tracks.size}")
    // Without an initial position the target starts at 0, not at the current position.
    player.seekTo(target, startMsOf(initialPosition))
  }

  /**
   * Next follows media3's nextMediaItemIndex, which honours shuffle and repeat; at the end of the
   * queue nothing happens.
   */
  override fun skipToNext(initialPosition: Double?) = withPlayer { player ->
    if (player.hasNextMediaItem()) player.seekTo(player.nextMediaItemIndex, startMsOf(initialPosition))
  }

  override fun skipToPrevious(initialPosition: Double?) = withPlayer { player ->
    if (player.hasPreviousMediaItem()) player.seekTo(player.previousMediaItemIndex, startMsOf(initialPosition))
  }

  /** A skip's start position in seconds, from the start of the track when none is given. */
  private fun startMsOf(initialPosition: Double?) = initialPosition?.let { (it * 1000).toLong() } ?: 0L

  /**
   * Null while the queue is empty, even though the player still reports an index.
   */
  override val activeTrackIndex: Double?
    get() = onPlayerThread { player?.takeIf { tracks.isNotEmpty() }?.currentMediaItemIndex?.toDouble() }

  override val activeTrack: Track
    get() = onPlayerThread { activeTrackOrNull() ?: throw IllegalStateException("There is no active track") }

  /**
   * Null before setup or when the player's index is outside the mirror.
   */
  internal fun activeTrackOrNull(): Track? = player?.let { tracks.getOrNull(it.currentMediaItemIndex) }

  private fun onActiveTrackChanged(player: ExoPlayer) {
    val index = player.currentMediaItemIndex.takeIf { tracks.isNotEmpty() }
    val track = index?.let { tracks.getOrNull(it) }
    // Both index and track must match to skip, so a track replaced at the same index is still
    // reported.
    if (index == lastIndex && track == lastTrack) return
    // The previous position is the one noted before the change, by notePosition or
    // onPositionDiscontinuity.
    onPlaybackActiveTrackChanged(PlaybackActiveTrackChangedEvent(lastIndex?.toDouble(), lastTrack, lastPosition, index?.toDouble(), track))
    lastIndex = index
    lastTrack = track
    // Replay gain follows the new track only while the status is on.
    if (replayGainStatus) effects.setReplayGainDb(track?.replayGain)
    // Replaces nowPlaying wholesale, dropping any title or artist set by updateNowPlaying.
    if (autoUpdateMetadata && track != null) setNowPlaying(nowPlayingOf(track))
  }

  // --- Modes ---

  override val rate: Double
    get() = onPlayerThread { player?.playbackParameters?.speed?.toDouble() ?: 1.0 }

  /**
   * Changes speed and keeps the current pitch.
   */
  override fun setRate(rate: Double) = withPlayer { it.playbackParameters = PlaybackParameters(rate.toFloat(), it.playbackParameters.pitch) }

  override val pitch: Double
    get() = onPlayerThread { player?.playbackParameters?.pitch?.toDouble() ?: 1.0 }

  /**
   * Changes pitch and keeps the current speed.
   */
  override fun setPitch(pitch: Double) = withPlayer { it.playbackParameters = PlaybackParameters(it.playbackParameters.speed, pitch.toFloat()) }

  override val volume: Double
    get() = onPlayerThread { player?.volume?.toDouble() ?: 1.0 }

  override fun setVolume(level: Double) = withPlayer { it.volume = level.toFloat() }

  override val repeatMode: RepeatMode
    get() = onPlayerThread { RepeatModeMapper.instance.toRepeatMode(player?.repeatMode ?: Player.REPEAT_MODE_OFF) }

  override fun setRepeatMode(mode: RepeatMode) = withPlayer { it.repeatMode = RepeatModeMapper.instance.toRepeatCode(mode) }

  override val shuffleEnabled: Boolean
    get() = onPlayerThread { player?.shuffleModeEnabled ?: false }

  override fun setShuffleEnabled(enabled: Boolean) = withPlayer { it.shuffleModeEnabled = enabled }

  // --- Options ---

  override fun updateOptions(options: NativeUpdateOptions) = onPlayerThread {
    // Saved before the update so a rating-type change can be detected.
    val ratingType = playerOptions.ratingType
    playerOptions.update(options)
    applyPlayerOptions()
    // Items carry the rating type, so a new one remakes them; media3 keeps playing items whose URI stays.
    if (playerOptions.ratingType != ratingType) player?.replaceMediaItems(0, tracks.size, tracks.map(::mediaItemOf))
    // JavaScript hears of the new options first, then the service updates connected controllers.
    onOptionsChanged(playerOptions.toUpdateOptions())
    GarneRexService.instance?.onOptionsChanged()
    // The block ends in Unit regardless of the last call's result.
    Unit
  }

  private fun applyPlayerOptions() {
    player?.let {
      it.skipSilenceEnabled = playerOptions.skipSilence
      // Written only on a difference; onShuffleModeEnabledChanged copies player changes back into
      // the options.
      if (it.shuffleModeEnabled != playerOptions.shuffle) it.shuffleModeEnabled = playerOptions.shuffle
    }
    // Restarted so a new progress interval takes effect at once.
    restartProgressUpdates()
  }

  override val options: UpdateOptions
    get() = onPlayerThread { playerOptions.toUpdateOptions() }

  // --- Now playing and stream metadata ---

  override var nowPlaying: NowPlayingMetadata? = null
    private set

  /**
   * Elapsed time comes from the player, duration from the track or else the player, and the rating
   * is a heart built from favorited, absent when favorited is unset.
   */
  private fun nowPlayingOf(track: Track) = NowPlayingMetadata(
    player?.currentPosition?.let { it / 1000.0 }, track.title, track.album, track.artist, track.duration ?: player?.let(::durationOf),
    track.artwork, track.description, track.url, track.genre,
    track.favorited?.let { Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.create(HeartRating(it)) },
  )

  /** Keeps any updateNowPlaying title and artist; the duration and rating follow the active track. */
  private fun refreshNowPlaying() {
    // Nothing is refreshed while auto updates are off, nothing has been set or there is no active
    // track.
    val current = nowPlaying?.takeIf { autoUpdateMetadata } ?: return
    val track = nowPlayingOf(activeTrackOrNull() ?: return)
    setNowPlaying(current.copy(duration = track.duration, rating = track.rating))
  }

  private fun setNowPlaying(metadata: NowPlayingMetadata) {
    // Identical metadata is not sent again.
    if (metadata == nowPlaying) return
    nowPlaying = metadata
    onNowPlayingChanged(metadata)
  }

  override fun updateNowPlaying(update: NowPlayingUpdate) = onPlayerThread {
    // The base is the current metadata, else the active track's, else an empty record.
    val base = nowPlaying ?: activeTrackOrNull()?.let(::nowPlayingOf) ?: NowPlayingMetadata(null, null, null, null, null, null, null, null, null, null)
    // Only non-null update fields replace the base.
    setNowPlaying(base.copy(title = update.title ?: base.title, artist = update.artist ?: base.artist))
  }

  /**
   * The recording date is built only when a day is present, as year, month and day joined by
   * dashes without padding; the last field is the URI of the item now playing.
   */
  private fun trackMetadataOf(m: MediaMetadata) = TrackMetadata(
    m.title?.toString(), m.artist?.toString(), m.albumTitle?.toString(), m.subtitle?.toString(), m.description?.toString(),
    m.artworkUri?.toString(), m.trackNumber?.toString(), m.composer?.toString(), m.conductor?.toString(), m.genre?.toString(),
    m.compilation?.toString(), m.station?.toString(), m.mediaType?.toString(),
    m.recordingDay?.let { "${m.recordingYear}-${m.recordingMonth}-$it" }, m.recordingYear?.toString(),
    player?.currentMediaItem?.localConfiguration?.uri?.toString(),
  )

  private fun onStreamMetadata(metadata: Metadata) {
    val frames = (0 until metadata.length()).map { metadata[it] }
    // A chapter's title is the first value of its first TIT2 text sub-frame; start and end go from
    // milliseconds to seconds.
    val chapters = frames.filterIsInstance<ChapterFrame>().map { chapter ->
      val title = (0 until chapter.subFrameCount).map { chapter.getSubFrame(it) }.filterIsInstance<TextInformationFrame>().firstOrNull { it.id == "TIT2" }
      ChapterMetadata(chapter.startTimeMs / 1000.0, chapter.endTimeMs / 1000.0, title?.values?.firstOrNull(), null)
    }
    if (chapters.isNotEmpty()) onChapterMetadata(chapters.toTypedArray())
    // When several frames share an id, the later one wins.
    val text = frames.filterIsInstance<TextInformationFrame>().associate { it.id to it.values.firstOrNull() }
    val icy = frames.filterIsInstance<IcyInfo>().firstOrNull()?.title
    // An ICY title takes precedence over ID3 text frames, so one call raises at most one
    // timed-metadata event.
    if (icy != null) {
      // "Artist - Song - Live" splits into artist "Artist" and title "Song - Live"; with no
      // separator the whole string is the title and the artist is null.
      val parts = icy.split(" - ", limit = 2)
      onTimedMetadata(TimedMetadata(parts.last(), parts.takeIf { it.size == 2 }?.first(), null, null, null))
    } else if (text.isNotEmpty()) {
      // The TDRC value is used when present, else TYER.
      onTimedMetadata(TimedMetadata(text["TIT2"], text["TPE1"], text["TALB"], text["TDRC"] ?: text["TYER"], text["TCON"]))
    }
  }

  // --- Favorites ---

  override fun setFavorites(favorites: Array<String>) = onPlayerThread {
    // The array is copied into a set of this object's own, which setActiveTrackFavorited then
    // edits.
    this.favorites = favorites.toMutableSet()
    refreshFavorites()
  }

  override fun setActiveTrackFavorited(favorited: Boolean) = onPlayerThread {
    // Throws when there is no active track; the url is what identifies a favorite.
    val track = activeTrack
    val id = track.url ?: throw IllegalStateException("The active track has no url to favorite it by")
    // Without a set yet, it is seeded from queue tracks already marked favorited, so they keep
    // that state once the set takes over.
    val set = favorites ?: tracks.filter { it.favorited == true }.mapNotNull { it.url }.toMutableSet().also { favorites = it }
    if (favorited) set.add(id) else set.remove(id)
    refreshFavorites()
    // The event carries the track with its new favorited state.
    onFavoriteChanged(FavoriteChangedEvent(favoriteOf(track), favorited))
  }

  /**
   * An unset favorited counts as not favorited, so toggling it favorites the track.
   */
  override fun toggleActiveTrackFavorited() = onPlayerThread { setActiveTrackFavorited(activeTrack.favorited != true) }

  private fun refreshFavorites() {
    val updated = tracks.map(::favoriteOf)
    // The mirror is rewritten and emitted only when some track's favorited changed.
    if (updated != tracks) {
      tracks.clear()
      tracks.addAll(updated)
      emitQueue()
      // lastTrack is set to the new copy so the next active-track check doesn't report the same
      // track as changed.
      lastTrack = activeTrackOrNull()
      refreshNowPlaying()
    }
    // Browser content gets the same favorited values.
    browser.refreshFavorites { favoriteOf(it) }
  }

  // --- Sleep timer ---

  private val sleepTimerState = object : DelayedTimer() {
    // On expiry playback pauses and any end-of-track mode is cleared.
    override fun onExpired() {
      player?.pause()
      player?.pauseAtEndOfMediaItems = false
      onSleepTimerChanged(sleepTimer)
    }
  }

  override val sleepTimer: SleepTimer
    get() = onPlayerThread {
      val deadline = sleepTimerState.deadline
      // A deadline wins; with none, an indefinite hold means end-of-track mode; otherwise no timer
      // is set.
      when {
        deadline != null -> SleepTimer.create(SleepTimerTime(deadline))
        sleepTimerState.isIndefinite -> SleepTimer.create(SleepTimerEndOfTrack(true))
        else -> SleepTimer.create(NullType)
      }
    }

  override fun setSleepTimer(seconds: Double) = onPlayerThread {
    // A timed timer replaces end-of-track mode.
    player?.pauseAtEndOfMediaItems = false
    sleepTimerState.scheduleAfter(seconds)
    onSleepTimerChanged(sleepTimer)
  }

  override fun setSleepTimerToEndOfTrack() = withPlayer { player ->
    sleepTimerState.holdIndefinitely()
    // Unlike the timed one, this needs a player and throws before setup.
    player.pauseAtEndOfMediaItems = true
    onSleepTimerChanged(sleepTimer)
  }

  override fun clearSleepTimer(): Boolean = onPlayerThread {
    player?.pauseAtEndOfMediaItems = false
    // The event fires only when something was cancelled, and that result is returned.
    sleepTimerState.cancel().also { if (it) onSleepTimerChanged(sleepTimer) }
  }

  // --- Equalizer ---

  private fun requireEqualizer(): Equalizer = equalizer ?: Equalizer(0, requirePlayer().audioSessionId).also { equalizer = it }

  /**
   * Null before setup; otherwise the equalizer is created on first use at priority 0 on the
   * player's audio session.
   */
  private fun equalizerOrNull(): Equalizer? = player?.let { requireEqualizer() }

  override val equalizerSettings: EqualizerSettings
    get() = onPlayerThread {
      // Before setup the settings are empty, with no bands or presets.
      val eq = equalizerOrNull() ?: return@onPlayerThread EqualizerSettings(null, 0.0, DoubleArray(0), DoubleArray(0), false, 0.0, emptyArray(), 0.0)
      val bands = (0 until eq.numberOfBands).map { it.toShort() }
      val range = eq.bandLevelRange
      // Android reports band levels in millibels and centre frequencies in milliHertz: a level of
      // 300 reads as 3.0 dB and 1000000 as 1000 Hz.
      EqualizerSettings(
        activePreset, bands.size.toDouble(),
        bands.map { eq.getBandLevel(it) / 100.0 }.toDoubleArray(),
        bands.map { eq.getCenterFreq(it) / 1000.0 }.toDoubleArray(),
        eq.enabled, range[0] / 100.0,
        (0 until eq.numberOfPresets).map { eq.getPresetName(it.toShort()) }.toTypedArray(),
        range[1] / 100.0,
      )
    }

  /**
   * Reads all settings again, so the event shows the equalizer's actual state.
   */
  private fun equalizerChanged() = onEqualizerChanged(equalizerSettings)

  override fun setEqualizerEnabled(enabled: Boolean) = onPlayerThread {
    requireEqualizer().enabled = enabled
    equalizerChanged()
  }

  /** Levels in dB, one a band. */
  override fun setEqualizerLevels(levels: DoubleArray) = onPlayerThread {
    val eq = requireEqualizer()
    // Exactly one level per band is required.
    if (levels.size != eq.numberOfBands.toInt()) throw IllegalArgumentException("Expected ${eq.numberOfBands} levels, got ${levels.size}")
    // dB to millibels, truncated: 2.555 becomes 255.
    levels.forEachIndexed { band, level -> eq.setBandLevel(band.toShort(), (level * 100).toInt().toShort()) }
    // Hand-set levels no longer match a preset.
    activePreset = null
    equalizerChanged()
  }

  override fun setEqualizerPreset(preset: String) = onPlayerThread {
    val eq = requireEqualizer()
    // Presets match by exact name; the first match is used.
    val index = (0 until eq.numberOfPresets).firstOrNull { eq.getPresetName(it.toShort()) == preset }
      ?: throw IllegalArgumentException("Unknown equalizer preset '$preset'")
    eq.usePreset(index.toShort())
    activePreset = preset
    equalizerChanged()
  }

  // --- Volume and gain ---

  private val audioManager get() = context.getSystemService(AudioManager::class.java)!!

  /**
   * A fraction of the stream's maximum: 7 of 15 reads as about 0.467.
   */
  override val systemVolume: Double
    get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

  override fun setSystemVolume(volume: Double) {
    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // Clamped to 0..1 and rounded: 0.5 on a maximum of 15 gives 7.5, rounded to 8; flags of 0
    // request no system volume UI.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume.coerceIn(0.0, 1.0) * max).toInt(), 0)
    emitSystemVolume()
  }

  private fun emitSystemVolume() {
    val volume = systemVolume
    // An unchanged value raises no event.
    if (volume == lastSystemVolume) return
    lastSystemVolume = volume
    onSystemVolumeChanged(volume)
  }

  /**
   * Changed only through setReplayGainStatus.
   */
  override var replayGainStatus: Boolean = false
    private set

  override fun setReplayGainStatus(status: Boolean) = onPlayerThread {
    replayGainStatus = status
    // Applies at once to the active track; turning the status off clears the gain.
    effects.setReplayGainDb(if (status) activeTrackOrNull()?.replayGain else null)
  }

  // --- Battery ---

  override val batteryOptimizationStatus: BatteryOptimizationStatus
    get() {
      val power = context.getSystemService(PowerManager::class.java)!!
      // UNRESTRICTED when exempt from optimizations, RESTRICTED when background-restricted,
      // OPTIMIZED otherwise.
      val status = when {
        power.isIgnoringBatteryOptimizations(context.packageName) -> BatteryOptimizationStatus.UNRESTRICTED
        context.getSystemService(ActivityManager::class.java)!!.isBackgroundRestricted -> BatteryOptimizationStatus.RESTRICTED
        else -> BatteryOptimizationStatus.OPTIMIZED
      }
      val previous = lastBatteryStatus
      lastBatteryStatus = status
      // A change is noticed only when this getter is read, and the event fires from inside that
      // read.
      if (previous != null && previous != status) onBatteryOptimizationStatusChanged(BatteryOptimizationStatusChangedEvent(status))
      return status
    }

  override val batteryWarningPending: Boolean
    get() = BatteryWarningStore.instance.isWarningPending(context)

  override fun dismissBatteryWarning() {
    // Raises an event only when a warning was pending.
    if (!batteryWarningPending) return
    BatteryWarningStore.instance.clearWarningPending(context)
    onBatteryWarningPendingChanged(BatteryWarningPendingChangedEvent(false))
  }

  internal fun raiseBatteryWarning() {
    // Raises an event only when no warning was pending.
    if (batteryWarningPending) return
    BatteryWarningStore.instance.setWarningPending(context)
    onBatteryWarningPendingChanged(BatteryWarningPendingChangedEvent(true))
  }

  @SuppressLint("BatteryLife")
  override fun openBatterySettings() {
    // The new-task flag lets the application context start the activity.
    context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  // --- Online state ---

  override val online: Boolean
    get() = isOnline

  /**
   * Re-reads the active network instead of using the network the callback named, so losing one of
   * several networks may leave the state unchanged.
   */
  private fun updateOnline() {
    val now = context.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo?.isConnected == true
    // Only a real change is sent to JavaScript.
    if (now == isOnline) return
    isOnline = now
    onOnlineChanged(now)
  }

  // --- Browsing and search (Browser) ---

  override var configuration: NativeBrowserConfiguration
    get() = browser.configuration
    set(value) = onPlayerThread { browser.configure(value) }

  /**
   * Setters run on the player's looper; getters read the browser directly.
   */
  override var tabs: Array<Track>
    get() = browser.tabs
    set(value) = onPlayerThread { browser.setTabs(value) }

  override var path: String
    get() = browser.path
    set(value) = navigatePath(value)

  override val content: ResolvedTrack
    get() = browser.content

  override val navigationError: NavigationError?
    get() = browser.navigationError

  override val formattedNavigationError: FormattedNavigationError?
    get() = browser.formattedNavigationError

  override fun navigatePath(path: String) = onPlayerThread { browser.navigate(path) }

  override fun navigateTrack(track: Track) = onPlayerThread { browser.navigateTrack(track) }

  /**
   * Runs navigation again for the current path.
   */
  override fun revalidateBrowser() = onPlayerThread { browser.navigate(browser.path) }

  override fun notifyContentChanged(path: String) = onPlayerThread {
    // Only the open path is navigated again; controllers are told about any path.
    if (path == browser.path) browser.navigate(path)
    GarneRexService.instance?.notifyChildrenChanged(path)
    Unit
  }

  /**
   * Searches on the calling thread, without a hop to the player's looper.
   */
  override fun onSearch(query: String): Promise<Array<Track>> = browser.search(query)

  // --- iOS only ---

  override val iosOutput: IosOutput
    get() = IosOutput(IosOutputType.OTHER, "", false)

  /**
   * No output picker exists on Android; iosOutput reports a fixed OTHER output.
   */
  override fun openIosOutputPicker() {}

  // --- Callbacks that JavaScript sets ---

  override var onOnlineChanged: (online: Boolean) -> Unit = {}
  /**
   * Event callbacks do nothing until JavaScript sets them.
   */
  override var onPathChanged: (path: String) -> Unit = {}
  override var onRemoteNext: () -> Unit = {}
  override var onRemotePrevious: () -> Unit = {}
  override var onRemoteJumpForward: (event: RemoteJumpForwardEvent) -> Unit = {}
  override var onRemoteJumpBackward: (event: RemoteJumpBackwardEvent) -> Unit = {}
  override var onRemoteSetRating: (event: RemoteSetRatingEvent) -> Unit = {}
  override var onRemoteSeek: (event: RemoteSeekEvent) -> Unit = {}
  override var onRemotePlay: () -> Unit = {}
  override var onRemotePlaySearch: (event: RemotePlaySearchEvent) -> Unit = {}
  override var onRemotePlayId: (event: RemotePlayIdEvent) -> Unit = {}
  override var onRemotePause: () -> Unit = {}
  override var onRemoteSkip: (event: RemoteSkipEvent) -> Unit = {}
  override var onRemoteStop: () -> Unit = {}
  override var onRemoteDislike: () -> Unit = {}
  override var onRemoteBookmark: () -> Unit = {}
  override var onRemoteLike: () -> Unit = {}
  /**
   * A null handler lets the service run its default action; a set one replaces it, while the
   * matching onRemote* event still fires first.
   */
  override var handleRemoteJumpForward: ((event: RemoteJumpForwardEvent) -> Unit)? = null
  override var handleRemoteJumpBackward: ((event: RemoteJumpBackwardEvent) -> Unit)? = null
  override var handleRemoteSeek: ((event: RemoteSeekEvent) -> Unit)? = null
  override var handleRemotePlaySearch: ((event: RemotePlaySearchEvent) -> Unit)? = null
  override var handleRemotePlayId: ((event: RemotePlayIdEvent) -> Unit)? = null
  override var handleRemoteSkip: (() -> Unit)? = null
  override var handleRemoteStop: (() -> Unit)? = null
  override var handleRemotePause: (() -> Unit)? = null
  override var handleRemotePlay: (() -> Unit)? = null
  override var handleRemoteNext: (() -> Unit)? = null
  override var handleRemotePrevious: (() -> Unit)? = null
  override var handleRemoteBookmark: (() -> Unit)? = null
  override var handleRemoteDislike: (() -> Unit)? = null
  override var handleRemoteLike: (() -> Unit)? = null
  /**
   * onTaskRemoved calls this with true unless the behavior is to keep playing.
   */
  override var handleBeforeServiceKilled: ((shouldStopPlayback: Boolean) -> Unit)? = null
  override var onBatteryWarningPendingChanged: (event: BatteryWarningPendingChangedEvent) -> Unit = {}
  override var onBatteryOptimizationStatusChanged: (event: BatteryOptimizationStatusChangedEvent) -> Unit = {}
  override var onEqualizerChanged: (settings: EqualizerSettings) -> Unit = {}
  override var onTimedMetadata: (metadata: TimedMetadata) -> Unit = {}
  override var onChapterMetadata: (chapters: Array<ChapterMetadata>) -> Unit = {}
  override var onTrackMetadata: (metadata: TrackMetadata) -> Unit = {}
  override var onPlaybackPlayingState: (state: PlayingState) -> Unit = {}
  override var onPlaybackProgressUpdated: (event: PlaybackProgressUpdatedEvent) -> Unit = {}
  override var onPlaybackChanged: (playback: Playback) -> Unit = {}
  override var onPlaybackRepeatModeChanged: (event: RepeatModeChangedEvent) -> Unit = {}
  override var onPlaybackShuffleModeChanged: (enabled: Boolean) -> Unit = {}
  override var onPlaybackQueueEnded: (event: PlaybackQueueEndedEvent) -> Unit = {}
  override var onPlaybackQueueChanged: (queue: Array<Track>) -> Unit = {}
  override var onPlaybackPlayWhenReadyChanged: (event: PlaybackPlayWhenReadyChangedEvent) -> Unit = {}
  override var onPlaybackActiveTrackChanged: (event: PlaybackActiveTrackChangedEvent) -> Unit = {}
  override var onPlaybackError: (event: PlaybackErrorEvent) -> Unit = {}
  override var onNowPlayingChanged: (metadata: NowPlayingMetadata) -> Unit = {}
  override var onContentChanged: (content: ResolvedTrack?) -> Unit = {}
  override var onIosOutputChanged: (output: IosOutput) -> Unit = {}
  override var onNavigationError: (event: NavigationErrorEvent) -> Unit = {}
  override var onFormattedNavigationError: (error: FormattedNavigationError?) -> Unit = {}
  override var onTabsChanged: (tabs: Array<Track>) -> Unit = {}
  override var onSystemVolumeChanged: (volume: Double) -> Unit = {}
  override var onSleepTimerChanged: (value: SleepTimer?) -> Unit = {}
  override var onFavoriteChanged: (event: FavoriteChangedEvent) -> Unit = {}
  override var onOptionsChanged: (options: UpdateOptions) -> Unit = {}

  // --- Player events ---

  private inner class PlayerListener : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
      // Events arriving before player is assigned are ignored.
      val player = player ?: return
      emitPlayback()
      // An ended queue reports the index and position where it stopped.
      if (playbackState == Player.STATE_ENDED) {
        onPlaybackQueueEnded(PlaybackQueueEndedEvent(player.currentMediaItemIndex.toDouble(), player.currentPosition / 1000.0))
      }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
      // Copied into the volatile flag the loader's thread reads for its retry check.
      playRequested = playWhenReady
      onPlaybackPlayWhenReadyChanged(PlaybackPlayWhenReadyChangedEvent(playWhenReady))
      // A pause at the end of an item while end-of-track mode is set means that timer fired: the
      // mode is cleared and the timer reported as gone.
      if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM && sleepTimerState.isIndefinite) {
        player?.pauseAtEndOfMediaItems = false
        sleepTimerState.cancel()
        onSleepTimerChanged(sleepTimer)
      }
      // Emitted last so the playing state reflects the new playWhenReady.
      emitPlayback()
    }

    /**
     * Each playing change restarts the chain: it runs on while playing and ends at its next run
     * once playback stops.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) = restartProgressUpdates()

    override fun onPlayerError(error: PlaybackException) {
      onPlaybackError(PlaybackErrorEvent(errorOf(error)))
      emitPlayback()
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
      // The old position becomes the leaving position in the next active-track event.
      lastPosition = oldPosition.positionMs / 1000.0
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
      player?.let(::onActiveTrackChanged)
    }

    override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) {
      // Timeline changes also catch queue edits that keep the index but change the track; the
      // check in onActiveTrackChanged keeps this from doubling the onMediaItemTransition event.
      player?.let(::onActiveTrackChanged)
      // Duration and rating may change with the timeline.
      refreshNowPlaying()
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = onTrackMetadata(trackMetadataOf(mediaMetadata))

    override fun onMetadata(metadata: Metadata) = onStreamMetadata(metadata)

    override fun onRepeatModeChanged(repeatMode: Int) =
      onPlaybackRepeatModeChanged(RepeatModeChangedEvent(RepeatModeMapper.instance.toRepeatMode(repeatMode)))

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
      // Keeps the options' shuffle in step with the player, so applyPlayerOptions does not undo a
      // change made from a controller.
      playerOptions.shuffle = shuffleModeEnabled
      onPlaybackShuffleModeChanged(shuffleModeEnabled)
    }
  }

  companion object {
    /**
     * A track's metadata as media3 shows it; file artwork becomes a content URI of the artwork provider, and an unrated
     * user rating of the options' rating type tells controllers which rating to offer.
     */
    internal fun metadataOf(track: Track, context: Context): MediaMetadata.Builder {
      // The artwork source's URI takes precedence over the plain artwork string.
      val artwork = track.artworkSource?.uri ?: track.artwork
      return MediaMetadata.Builder()
        .setTitle(track.title)
        .setArtist(track.artist)
        .setAlbumTitle(track.album)
        .setSubtitle(track.subtitle)
        .setDescription(track.description)
        .setGenre(track.genre)
        .setArtworkUri(artwork?.let { android.net.Uri.parse(ArtworkUriBuilder.instance.toArtworkUri(it, context)) })
        .setUserRating(
          when (instance?.playerOptions?.ratingType) {
            RatingType.HEART -> androidx.media3.common.HeartRating()
            RatingType.THUMBS_UP_DOWN -> androidx.media3.common.ThumbRating()
            RatingType.THREE_STARS -> androidx.media3.common.StarRating(3)
            RatingType.FOUR_STARS -> androidx.media3.common.StarRating(4)
            RatingType.FIVE_STARS -> androidx.media3.common.StarRating(5)
            RatingType.PERCENTAGE -> androidx.media3.common.PercentageRating()
            // NONE, or no instance to read options from, sets no user rating.
            RatingType.NONE, null -> null
          }
        )
    }

    /** The instance that the media service puts in its session. */
    @Volatile
    internal var instance: HybridGarneRex? = null

    /**
     * true retries without limit, false gives a limit of 0 with no duration, a config supplies its
     * count and optional duration, and no value uses the default policy.
     */
    private fun retryPolicyOf(retry: Variant_Boolean_RetryConfig?): RetryPolicy = when (retry) {
      is Variant_Boolean_RetryConfig.First -> if (retry.value) RetryPolicy.Infinite() else RetryPolicy.Limited(0, null)
      is Variant_Boolean_RetryConfig.Second ->
        RetryPolicy.Limited(retry.value.maxRetries.toInt(), retry.value.maxRetryDurationMs?.toLong())
      null -> RetryPolicy.Default
    }

    private fun offloadPreferencesOf(offload: Variant_Boolean_AndroidAudioOffloadSettings?): AudioOffloadPreferences? {
      // true stands for settings with both requirements unset; false or no value leaves offload as
      // the player has it.
      val settings = when (offload) {
        is Variant_Boolean_AndroidAudioOffloadSettings.First -> if (offload.value) AndroidAudioOffloadSettings(null, null) else return null
        is Variant_Boolean_AndroidAudioOffloadSettings.Second -> offload.value
        null -> return null
      }
      // Unset requirements count as not required.
      return AudioOffloadPreferences.Builder()
        .setAudioOffloadMode(AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED)
        .setIsGaplessSupportRequired(settings.gaplessSupportRequired ?: false)
        .setIsSpeedChangeSupportRequired(settings.rateChangeSupportRequired ?: false)
        .build()
    }
  }
}
