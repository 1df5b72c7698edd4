/*
 * Declares an abstract hybrid object for a media player with playback, queue, equalizer, sleep
 * timer, battery and library-browsing members, each kept under its exact name so a native peer can
 * reach it over JNI. Plain state is exposed as read-only properties, and the first eight of these
 * have a matching setX function, while configuration, tabs and path are read-write vars. Each
 * callback property is paired with a private _cxx getter and setter that convert between a Kotlin
 * lambda and the Func_* wrapper type the native side uses. The on* callbacks are non-null, while
 * the handle* ones are nullable and null means no handler is set. Commands are abstract methods,
 * two of which (setupPlayer and onSearch) return a Promise, and createCxxPart builds the CxxPart
 * whose external initHybrid supplies the HybridData link.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

/**
 * Abstract base that concrete players extend; it declares no fields of its own, so every value and
 * behaviour below comes from the subclass, while this class only fixes names, types and the
 * JNI-facing conversions.
 */
@DoNotStrip
abstract class HybridGarneRexSpec : HybridObject() {
  companion object {
    /**
     * Tag string equal to the class's simple name; it sits in the companion as protected, so
     * subclasses can reference it.
     */
    protected const val TAG = "HybridGarneRexSpec"
  }

  /**
   * Read-only here: callers change this value through setPlayWhenReady rather than through a
   * property setter, and only the getter is kept for the JNI side. The next seven values use the
   * same split of a val plus a setX function.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val playWhenReady: Boolean

  /**
   * Abstract setter for playWhenReady; this class does not guarantee that the getter shows the new
   * value right away, because both sides are left to the subclass.
   */
  @DoNotStrip
  @Keep
  abstract fun setPlayWhenReady(playWhenReady: Boolean)

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val replayGainStatus: Boolean

  @DoNotStrip
  @Keep
  abstract fun setReplayGainStatus(status: Boolean)

  /**
   * Volume and the numeric values below are Double, the numeric type used across this bridge;
   * nothing at this level enforces a range, so any clamping belongs to the subclass.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val volume: Double

  /**
   * The parameter is named level here but volume in setSystemVolume; both are plain Doubles that
   * this class does not validate.
   */
  @DoNotStrip
  @Keep
  abstract fun setVolume(level: Double)

  /**
   * Kept apart from volume; its change callback onSystemVolumeChanged passes a bare Double rather
   * than an event object.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val systemVolume: Double

  @DoNotStrip
  @Keep
  abstract fun setSystemVolume(volume: Double)

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val rate: Double

  /**
   * No bounds are checked here, so a rate of 0.0 or a negative value reaches the subclass
   * unchanged.
   */
  @DoNotStrip
  @Keep
  abstract fun setRate(rate: Double)

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val pitch: Double

  /**
   * Like setRate, any Double is passed through to the subclass as is.
   */
  @DoNotStrip
  @Keep
  abstract fun setPitch(pitch: Double)

  /**
   * Typed as RepeatMode on both the getter and the setter, whereas its change callback
   * onPlaybackRepeatModeChanged receives a RepeatModeChangedEvent wrapper.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val repeatMode: RepeatMode

  @DoNotStrip
  @Keep
  abstract fun setRepeatMode(mode: RepeatMode)

  /**
   * Its change callback onPlaybackShuffleModeChanged takes a bare Boolean and uses the same
   * Func_void_bool wrapper as onOnlineChanged.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val shuffleEnabled: Boolean

  @DoNotStrip
  @Keep
  abstract fun setShuffleEnabled(enabled: Boolean)

  /**
   * Unlike the values above, configuration is a var whose setter is also kept, so the JNI side can
   * both read and assign it without a separate setX function.
   */
  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var configuration: NativeBrowserConfiguration

  /**
   * Also a full var; onTabsChanged receives the same Array<Track> shape, and both cross the bridge
   * through Func_void_std__vector_Track_.
   */
  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var tabs: Array<Track>

  /**
   * The type is written fully qualified but lives in this same package, so it resolves to the same
   * class the short name would.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val batteryOptimizationStatus: com.jalderix.nitro.garnerex.BatteryOptimizationStatus

  /**
   * Read-only flag with no setter; dismissBatteryWarning is the related command and
   * onBatteryWarningPendingChanged the related event, and how either affects this value is up to
   * the subclass.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val batteryWarningPending: Boolean

  /**
   * Read-write like configuration and tabs; navigatePath and notifyContentChanged also take a path
   * String, and onPathChanged passes a String back.
   */
  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var path: String

  /**
   * Read-only; the listener onOnlineChanged receives a Boolean of the same kind.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val online: Boolean

  /**
   * Non-null here, unlike the nullable ResolvedTrack? that onContentChanged delivers, so a
   * subclass must always supply a value for this getter.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val content: ResolvedTrack

  /**
   * Nullable Double index. Indices elsewhere in this API (skip, getTrack, move, remove) are
   * Doubles too, so a whole-number index arrives as a value like 2.0.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val activeTrackIndex: Double?

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val activeTrack: Track

  /**
   * Read-only; changes to it travel through onIosOutputChanged, which passes an IosOutput.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val iosOutput: IosOutput

  /**
   * Nullable, as is formattedNavigationError, whose callback also takes a nullable value;
   * onNavigationError, by contrast, always receives a non-null NavigationErrorEvent.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val navigationError: NavigationError?

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val formattedNavigationError: FormattedNavigationError?

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val queue: Array<Track>

  /**
   * Nullable, while onPlaybackChanged always passes a non-null Playback.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val playback: Playback?

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val playbackError: PlaybackError?

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val playingState: PlayingState

  /**
   * Non-null snapshot type; periodic updates arrive separately as PlaybackProgressUpdatedEvent
   * through onPlaybackProgressUpdated.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val progress: Progress

  /**
   * Non-null; setEqualizerEnabled, setEqualizerLevels and setEqualizerPreset are the commands that
   * write to the same area, and onEqualizerChanged passes a full EqualizerSettings.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val equalizerSettings: EqualizerSettings

  /**
   * Returns UpdateOptions, whereas updateOptions accepts NativeUpdateOptions, so the read and
   * write sides are declared with different types.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val options: UpdateOptions

  /**
   * Nullable getter, but onNowPlayingChanged always passes a non-null NowPlayingMetadata.
   */
  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val nowPlaying: NowPlayingMetadata?

  @get:Keep
  @get:DoNotStrip
  @get:Suppress("RedundantVisibilityModifier")
  abstract val sleepTimer: SleepTimer

  /**
   * Private and never called from Kotlin in this class; it is kept by name so the JNI side can
   * fetch the listener. Each call wraps the current lambda in a new Func_void_bool_java, so two
   * reads give two distinct wrapper objects around the same lambda.
   */
  @DoNotStrip
  @Keep
  private fun getOnOnlineChanged_cxx(): Func_void_bool {
    // No null check is needed because onOnlineChanged is non-null, so the subclass must hold a
    // listener before the first native read.
    return Func_void_bool_java(this.onOnlineChanged)
  }

  /**
   * Counterpart for native writes. The Func_void_bool value is stored straight into the lambda
   * property, which compiles only because that type is itself a (Boolean) -> Unit, so no Kotlin
   * wrapper is added.
   */
  @DoNotStrip
  @Keep
  private fun setOnOnlineChanged_cxx(value: Func_void_bool) {
   this.onOnlineChanged = value
  }

  /**
   * Every callback property from here down has this shape: an abstract var on the subclass, with a
   * private _cxx getter and setter just above it that translate to and from the matching Func_*
   * type.
   */
  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onOnlineChanged: (online: Boolean) -> Unit
  /**
   * Same pattern with a String argument, carried as Func_void_std__string on the native side.
   */
  @DoNotStrip
  @Keep
  private fun getOnPathChanged_cxx(): Func_void_std__string {
    return Func_void_std__string_java(this.onPathChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnPathChanged_cxx(value: Func_void_std__string) {
   this.onPathChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPathChanged: (path: String) -> Unit
  /**
   * Func_void and Func_void_java serve every no-argument callback in this class, so the
   * no-argument on* listeners and the no-argument handle* handlers all share one wrapper type.
   */
  @DoNotStrip
  @Keep
  private fun getOnRemoteNext_cxx(): Func_void {
    return Func_void_java(this.onRemoteNext)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteNext_cxx(value: Func_void) {
   this.onRemoteNext = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteNext: () -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemotePrevious_cxx(): Func_void {
    return Func_void_java(this.onRemotePrevious)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemotePrevious_cxx(value: Func_void) {
   this.onRemotePrevious = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemotePrevious: () -> Unit
  /**
   * Event-carrying callbacks use a wrapper named after their event type; RemoteJumpForwardEvent
   * also feeds the nullable handleRemoteJumpForward further down.
   */
  @DoNotStrip
  @Keep
  private fun getOnRemoteJumpForward_cxx(): Func_void_RemoteJumpForwardEvent {
    return Func_void_RemoteJumpForwardEvent_java(this.onRemoteJumpForward)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteJumpForward_cxx(value: Func_void_RemoteJumpForwardEvent) {
   this.onRemoteJumpForward = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteJumpForward: (event: RemoteJumpForwardEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemoteJumpBackward_cxx(): Func_void_RemoteJumpBackwardEvent {
    return Func_void_RemoteJumpBackwardEvent_java(this.onRemoteJumpBackward)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteJumpBackward_cxx(value: Func_void_RemoteJumpBackwardEvent) {
   this.onRemoteJumpBackward = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteJumpBackward: (event: RemoteJumpBackwardEvent) -> Unit
  /**
   * RemoteSetRatingEvent has only this listener; unlike jump, seek, play-search, play-id and skip,
   * it has no nullable handle counterpart.
   */
  @DoNotStrip
  @Keep
  private fun getOnRemoteSetRating_cxx(): Func_void_RemoteSetRatingEvent {
    return Func_void_RemoteSetRatingEvent_java(this.onRemoteSetRating)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteSetRating_cxx(value: Func_void_RemoteSetRatingEvent) {
   this.onRemoteSetRating = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteSetRating: (event: RemoteSetRatingEvent) -> Unit
  /**
   * Same event type as handleRemoteSeek, so both cross the bridge as Func_void_RemoteSeekEvent.
   */
  @DoNotStrip
  @Keep
  private fun getOnRemoteSeek_cxx(): Func_void_RemoteSeekEvent {
    return Func_void_RemoteSeekEvent_java(this.onRemoteSeek)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteSeek_cxx(value: Func_void_RemoteSeekEvent) {
   this.onRemoteSeek = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteSeek: (event: RemoteSeekEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemotePlay_cxx(): Func_void {
    return Func_void_java(this.onRemotePlay)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemotePlay_cxx(value: Func_void) {
   this.onRemotePlay = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemotePlay: () -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemotePlaySearch_cxx(): Func_void_RemotePlaySearchEvent {
    return Func_void_RemotePlaySearchEvent_java(this.onRemotePlaySearch)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemotePlaySearch_cxx(value: Func_void_RemotePlaySearchEvent) {
   this.onRemotePlaySearch = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemotePlaySearch: (event: RemotePlaySearchEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemotePlayId_cxx(): Func_void_RemotePlayIdEvent {
    return Func_void_RemotePlayIdEvent_java(this.onRemotePlayId)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemotePlayId_cxx(value: Func_void_RemotePlayIdEvent) {
   this.onRemotePlayId = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemotePlayId: (event: RemotePlayIdEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemotePause_cxx(): Func_void {
    return Func_void_java(this.onRemotePause)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemotePause_cxx(value: Func_void) {
   this.onRemotePause = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemotePause: () -> Unit
  /**
   * Takes a RemoteSkipEvent, whereas handleRemoteSkip further down is a no-argument () -> Unit.
   */
  @DoNotStrip
  @Keep
  private fun getOnRemoteSkip_cxx(): Func_void_RemoteSkipEvent {
    return Func_void_RemoteSkipEvent_java(this.onRemoteSkip)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteSkip_cxx(value: Func_void_RemoteSkipEvent) {
   this.onRemoteSkip = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteSkip: (event: RemoteSkipEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemoteStop_cxx(): Func_void {
    return Func_void_java(this.onRemoteStop)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteStop_cxx(value: Func_void) {
   this.onRemoteStop = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteStop: () -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemoteDislike_cxx(): Func_void {
    return Func_void_java(this.onRemoteDislike)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteDislike_cxx(value: Func_void) {
   this.onRemoteDislike = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteDislike: () -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemoteBookmark_cxx(): Func_void {
    return Func_void_java(this.onRemoteBookmark)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteBookmark_cxx(value: Func_void) {
   this.onRemoteBookmark = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteBookmark: () -> Unit
  @DoNotStrip
  @Keep
  private fun getOnRemoteLike_cxx(): Func_void {
    return Func_void_java(this.onRemoteLike)
  }

  @DoNotStrip
  @Keep
  private fun setOnRemoteLike_cxx(value: Func_void) {
   this.onRemoteLike = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onRemoteLike: () -> Unit
  /**
   * First of the nullable handlers. Unlike the on* getters, this one returns null when no handler
   * is set instead of wrapping, so the native side can tell an absent handler from a present one.
   */
  @DoNotStrip
  @Keep
  private fun getHandleRemoteJumpForward_cxx(): Func_void_RemoteJumpForwardEvent? {
    // get value
    val value = this.handleRemoteJumpForward
    // convert value
    
    if (value == null) {
      // Null passes through unchanged, because the wrapper constructor needs a non-null lambda.
      return null
    } else {
      // A non-null handler is wrapped the same way as the on* listeners, with a fresh wrapper for
      // each read.
      return Func_void_RemoteJumpForwardEvent_java(value)
    }
   
  }

  /**
   * Assigning null from the native side clears the handler; a non-null
   * Func_void_RemoteJumpForwardEvent is stored as the lambda without wrapping.
   */
  @DoNotStrip
  @Keep
  private fun setHandleRemoteJumpForward_cxx(value: Func_void_RemoteJumpForwardEvent?) {
    // set value
    this.handleRemoteJumpForward = value
   
  }

  /**
   * Nullable so that an installed handler can be told apart from none; the next fourteen handle*
   * properties repeat this null-preserving get and set pair.
   */
  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteJumpForward: ((event: RemoteJumpForwardEvent) -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteJumpBackward_cxx(): Func_void_RemoteJumpBackwardEvent? {
    // get value
    val value = this.handleRemoteJumpBackward
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_RemoteJumpBackwardEvent_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteJumpBackward_cxx(value: Func_void_RemoteJumpBackwardEvent?) {
    // set value
    this.handleRemoteJumpBackward = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteJumpBackward: ((event: RemoteJumpBackwardEvent) -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteSeek_cxx(): Func_void_RemoteSeekEvent? {
    // get value
    val value = this.handleRemoteSeek
    // convert value
    
    if (value == null) {
      return null
    } else {
      // Seek requests carry a RemoteSeekEvent, so this handler shares its wrapper type with
      // onRemoteSeek.
      return Func_void_RemoteSeekEvent_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteSeek_cxx(value: Func_void_RemoteSeekEvent?) {
    // set value
    this.handleRemoteSeek = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteSeek: ((event: RemoteSeekEvent) -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemotePlaySearch_cxx(): Func_void_RemotePlaySearchEvent? {
    // get value
    val value = this.handleRemotePlaySearch
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_RemotePlaySearchEvent_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemotePlaySearch_cxx(value: Func_void_RemotePlaySearchEvent?) {
    // set value
    this.handleRemotePlaySearch = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemotePlaySearch: ((event: RemotePlaySearchEvent) -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemotePlayId_cxx(): Func_void_RemotePlayIdEvent? {
    // get value
    val value = this.handleRemotePlayId
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_RemotePlayIdEvent_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemotePlayId_cxx(value: Func_void_RemotePlayIdEvent?) {
    // set value
    this.handleRemotePlayId = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemotePlayId: ((event: RemotePlayIdEvent) -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteSkip_cxx(): Func_void? {
    // get value
    val value = this.handleRemoteSkip
    // convert value
    
    if (value == null) {
      return null
    } else {
      // No-argument handlers reuse Func_void_java, the same wrapper as the no-argument on*
      // listeners.
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteSkip_cxx(value: Func_void?) {
    // set value
    this.handleRemoteSkip = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteSkip: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteStop_cxx(): Func_void? {
    // get value
    val value = this.handleRemoteStop
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteStop_cxx(value: Func_void?) {
    // set value
    this.handleRemoteStop = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteStop: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemotePause_cxx(): Func_void? {
    // get value
    val value = this.handleRemotePause
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemotePause_cxx(value: Func_void?) {
    // set value
    this.handleRemotePause = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemotePause: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemotePlay_cxx(): Func_void? {
    // get value
    val value = this.handleRemotePlay
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemotePlay_cxx(value: Func_void?) {
    // set value
    this.handleRemotePlay = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemotePlay: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteNext_cxx(): Func_void? {
    // get value
    val value = this.handleRemoteNext
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteNext_cxx(value: Func_void?) {
    // set value
    this.handleRemoteNext = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteNext: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemotePrevious_cxx(): Func_void? {
    // get value
    val value = this.handleRemotePrevious
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemotePrevious_cxx(value: Func_void?) {
    // set value
    this.handleRemotePrevious = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemotePrevious: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteBookmark_cxx(): Func_void? {
    // get value
    val value = this.handleRemoteBookmark
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteBookmark_cxx(value: Func_void?) {
    // set value
    this.handleRemoteBookmark = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteBookmark: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteDislike_cxx(): Func_void? {
    // get value
    val value = this.handleRemoteDislike
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteDislike_cxx(value: Func_void?) {
    // set value
    this.handleRemoteDislike = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteDislike: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleRemoteLike_cxx(): Func_void? {
    // get value
    val value = this.handleRemoteLike
    // convert value
    
    if (value == null) {
      return null
    } else {
      return Func_void_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleRemoteLike_cxx(value: Func_void?) {
    // set value
    this.handleRemoteLike = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleRemoteLike: (() -> Unit)?
  @DoNotStrip
  @Keep
  private fun getHandleBeforeServiceKilled_cxx(): Func_void_bool? {
    // get value
    val value = this.handleBeforeServiceKilled
    // convert value
    
    if (value == null) {
      return null
    } else {
      // The only handler with a Boolean argument; it is carried by Func_void_bool like
      // onOnlineChanged, and null again means no handler is installed.
      return Func_void_bool_java(value)
    }
   
  }

  @DoNotStrip
  @Keep
  private fun setHandleBeforeServiceKilled_cxx(value: Func_void_bool?) {
    // set value
    this.handleBeforeServiceKilled = value
   
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var handleBeforeServiceKilled: ((shouldStopPlayback: Boolean) -> Unit)?
  @DoNotStrip
  @Keep
  private fun getOnBatteryWarningPendingChanged_cxx(): Func_void_BatteryWarningPendingChangedEvent {
    // Back to non-null listeners: there is no null branch here, and the current lambda is always
    // wrapped.
    return Func_void_BatteryWarningPendingChangedEvent_java(this.onBatteryWarningPendingChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnBatteryWarningPendingChanged_cxx(value: Func_void_BatteryWarningPendingChangedEvent) {
   this.onBatteryWarningPendingChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onBatteryWarningPendingChanged: (event: BatteryWarningPendingChangedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnBatteryOptimizationStatusChanged_cxx(): Func_void_BatteryOptimizationStatusChangedEvent {
    return Func_void_BatteryOptimizationStatusChangedEvent_java(this.onBatteryOptimizationStatusChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnBatteryOptimizationStatusChanged_cxx(value: Func_void_BatteryOptimizationStatusChangedEvent) {
   this.onBatteryOptimizationStatusChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onBatteryOptimizationStatusChanged: (event: BatteryOptimizationStatusChangedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnEqualizerChanged_cxx(): Func_void_EqualizerSettings {
    return Func_void_EqualizerSettings_java(this.onEqualizerChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnEqualizerChanged_cxx(value: Func_void_EqualizerSettings) {
   this.onEqualizerChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onEqualizerChanged: (settings: EqualizerSettings) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnTimedMetadata_cxx(): Func_void_TimedMetadata {
    return Func_void_TimedMetadata_java(this.onTimedMetadata)
  }

  @DoNotStrip
  @Keep
  private fun setOnTimedMetadata_cxx(value: Func_void_TimedMetadata) {
   this.onTimedMetadata = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onTimedMetadata: (metadata: TimedMetadata) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnChapterMetadata_cxx(): Func_void_std__vector_ChapterMetadata_ {
    // A native vector of chapters maps to Array<ChapterMetadata> on the Kotlin side, and the
    // wrapper type name encodes that element type.
    return Func_void_std__vector_ChapterMetadata__java(this.onChapterMetadata)
  }

  @DoNotStrip
  @Keep
  private fun setOnChapterMetadata_cxx(value: Func_void_std__vector_ChapterMetadata_) {
   this.onChapterMetadata = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onChapterMetadata: (chapters: Array<ChapterMetadata>) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnTrackMetadata_cxx(): Func_void_TrackMetadata {
    return Func_void_TrackMetadata_java(this.onTrackMetadata)
  }

  @DoNotStrip
  @Keep
  private fun setOnTrackMetadata_cxx(value: Func_void_TrackMetadata) {
   this.onTrackMetadata = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onTrackMetadata: (metadata: TrackMetadata) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackPlayingState_cxx(): Func_void_PlayingState {
    // Passes the PlayingState value itself, the same type that the playingState getter returns.
    return Func_void_PlayingState_java(this.onPlaybackPlayingState)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackPlayingState_cxx(value: Func_void_PlayingState) {
   this.onPlaybackPlayingState = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackPlayingState: (state: PlayingState) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackProgressUpdated_cxx(): Func_void_PlaybackProgressUpdatedEvent {
    return Func_void_PlaybackProgressUpdatedEvent_java(this.onPlaybackProgressUpdated)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackProgressUpdated_cxx(value: Func_void_PlaybackProgressUpdatedEvent) {
   this.onPlaybackProgressUpdated = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackProgressUpdated: (event: PlaybackProgressUpdatedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackChanged_cxx(): Func_void_Playback {
    return Func_void_Playback_java(this.onPlaybackChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackChanged_cxx(value: Func_void_Playback) {
   this.onPlaybackChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackChanged: (playback: Playback) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackRepeatModeChanged_cxx(): Func_void_RepeatModeChangedEvent {
    return Func_void_RepeatModeChangedEvent_java(this.onPlaybackRepeatModeChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackRepeatModeChanged_cxx(value: Func_void_RepeatModeChangedEvent) {
   this.onPlaybackRepeatModeChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackRepeatModeChanged: (event: RepeatModeChangedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackShuffleModeChanged_cxx(): Func_void_bool {
    return Func_void_bool_java(this.onPlaybackShuffleModeChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackShuffleModeChanged_cxx(value: Func_void_bool) {
   this.onPlaybackShuffleModeChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackShuffleModeChanged: (enabled: Boolean) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackQueueEnded_cxx(): Func_void_PlaybackQueueEndedEvent {
    return Func_void_PlaybackQueueEndedEvent_java(this.onPlaybackQueueEnded)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackQueueEnded_cxx(value: Func_void_PlaybackQueueEndedEvent) {
   this.onPlaybackQueueEnded = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackQueueEnded: (event: PlaybackQueueEndedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackQueueChanged_cxx(): Func_void_std__vector_Track_ {
    // Same wrapper type as onTabsChanged, because both callbacks take Array<Track>.
    return Func_void_std__vector_Track__java(this.onPlaybackQueueChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackQueueChanged_cxx(value: Func_void_std__vector_Track_) {
   this.onPlaybackQueueChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackQueueChanged: (queue: Array<Track>) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackPlayWhenReadyChanged_cxx(): Func_void_PlaybackPlayWhenReadyChangedEvent {
    return Func_void_PlaybackPlayWhenReadyChangedEvent_java(this.onPlaybackPlayWhenReadyChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackPlayWhenReadyChanged_cxx(value: Func_void_PlaybackPlayWhenReadyChangedEvent) {
   this.onPlaybackPlayWhenReadyChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackPlayWhenReadyChanged: (event: PlaybackPlayWhenReadyChangedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackActiveTrackChanged_cxx(): Func_void_PlaybackActiveTrackChangedEvent {
    return Func_void_PlaybackActiveTrackChangedEvent_java(this.onPlaybackActiveTrackChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackActiveTrackChanged_cxx(value: Func_void_PlaybackActiveTrackChangedEvent) {
   this.onPlaybackActiveTrackChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackActiveTrackChanged: (event: PlaybackActiveTrackChangedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnPlaybackError_cxx(): Func_void_PlaybackErrorEvent {
    return Func_void_PlaybackErrorEvent_java(this.onPlaybackError)
  }

  @DoNotStrip
  @Keep
  private fun setOnPlaybackError_cxx(value: Func_void_PlaybackErrorEvent) {
   this.onPlaybackError = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onPlaybackError: (event: PlaybackErrorEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnNowPlayingChanged_cxx(): Func_void_NowPlayingMetadata {
    return Func_void_NowPlayingMetadata_java(this.onNowPlayingChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnNowPlayingChanged_cxx(value: Func_void_NowPlayingMetadata) {
   this.onNowPlayingChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onNowPlayingChanged: (metadata: NowPlayingMetadata) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnContentChanged_cxx(): Func_void_std__optional_ResolvedTrack_ {
    // The optional in the wrapper type corresponds to the nullable ResolvedTrack? argument, so a
    // listener must accept null.
    return Func_void_std__optional_ResolvedTrack__java(this.onContentChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnContentChanged_cxx(value: Func_void_std__optional_ResolvedTrack_) {
   this.onContentChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onContentChanged: (content: ResolvedTrack?) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnIosOutputChanged_cxx(): Func_void_IosOutput {
    return Func_void_IosOutput_java(this.onIosOutputChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnIosOutputChanged_cxx(value: Func_void_IosOutput) {
   this.onIosOutputChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onIosOutputChanged: (output: IosOutput) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnNavigationError_cxx(): Func_void_NavigationErrorEvent {
    return Func_void_NavigationErrorEvent_java(this.onNavigationError)
  }

  @DoNotStrip
  @Keep
  private fun setOnNavigationError_cxx(value: Func_void_NavigationErrorEvent) {
   this.onNavigationError = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onNavigationError: (event: NavigationErrorEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnFormattedNavigationError_cxx(): Func_void_std__optional_FormattedNavigationError_ {
    // As with onContentChanged, the optional wrapper maps to a nullable argument, so a listener
    // may receive null.
    return Func_void_std__optional_FormattedNavigationError__java(this.onFormattedNavigationError)
  }

  @DoNotStrip
  @Keep
  private fun setOnFormattedNavigationError_cxx(value: Func_void_std__optional_FormattedNavigationError_) {
   this.onFormattedNavigationError = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onFormattedNavigationError: (error: FormattedNavigationError?) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnTabsChanged_cxx(): Func_void_std__vector_Track_ {
    return Func_void_std__vector_Track__java(this.onTabsChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnTabsChanged_cxx(value: Func_void_std__vector_Track_) {
   this.onTabsChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onTabsChanged: (tabs: Array<Track>) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnSystemVolumeChanged_cxx(): Func_void_double {
    // Takes a bare Double and is paired with the systemVolume getter and setSystemVolume.
    return Func_void_double_java(this.onSystemVolumeChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnSystemVolumeChanged_cxx(value: Func_void_double) {
   this.onSystemVolumeChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onSystemVolumeChanged: (volume: Double) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnSleepTimerChanged_cxx(): Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack__ {
    // The wrapper type is an optional variant over a null type, SleepTimerTime and
    // SleepTimerEndOfTrack, while the Kotlin lambda sees it as SleepTimer?, so listeners must
    // handle a null argument.
    return Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack___java(this.onSleepTimerChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnSleepTimerChanged_cxx(value: Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack__) {
   this.onSleepTimerChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onSleepTimerChanged: (value: SleepTimer?) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnFavoriteChanged_cxx(): Func_void_FavoriteChangedEvent {
    return Func_void_FavoriteChangedEvent_java(this.onFavoriteChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnFavoriteChanged_cxx(value: Func_void_FavoriteChangedEvent) {
   this.onFavoriteChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onFavoriteChanged: (event: FavoriteChangedEvent) -> Unit
  @DoNotStrip
  @Keep
  private fun getOnOptionsChanged_cxx(): Func_void_Options {
    // The wrapper is named for Options, but the lambda receives UpdateOptions, the type that the
    // options getter returns.
    return Func_void_Options_java(this.onOptionsChanged)
  }

  @DoNotStrip
  @Keep
  private fun setOnOptionsChanged_cxx(value: Func_void_Options) {
   this.onOptionsChanged = value
  }

  @get:Keep
  @get:DoNotStrip
  @set:Keep
  @set:DoNotStrip
  abstract var onOptionsChanged: (options: UpdateOptions) -> Unit

  /**
   * Returns a Promise rather than a plain value, so completion or failure of setup reaches the
   * caller through that Promise.
   */
  @DoNotStrip
  @Keep
  abstract fun setupPlayer(options: PartialSetupPlayerOptions): Promise<Unit>

  @DoNotStrip
  @Keep
  abstract fun play()

  @DoNotStrip
  @Keep
  abstract fun pause()

  @DoNotStrip
  @Keep
  abstract fun togglePlayback()

  @DoNotStrip
  @Keep
  abstract fun stop()

  @DoNotStrip
  @Keep
  abstract fun reset()

  /**
   * Absolute target, whereas seekBy takes a relative offset; this class fixes no unit for either.
   */
  @DoNotStrip
  @Keep
  abstract fun seekTo(position: Double)

  @DoNotStrip
  @Keep
  abstract fun seekBy(offset: Double)

  /**
   * The index is a Double like every index here; initialPosition may be null, which leaves the
   * start position to the subclass.
   */
  @DoNotStrip
  @Keep
  abstract fun skip(index: Double, initialPosition: Double?)

  /**
   * The nullable initialPosition has the same meaning as in skip; skipToPrevious takes the same
   * form.
   */
  @DoNotStrip
  @Keep
  abstract fun skipToNext(initialPosition: Double?)

  @DoNotStrip
  @Keep
  abstract fun skipToPrevious(initialPosition: Double?)

  @DoNotStrip
  @Keep
  abstract fun retry()

  @DoNotStrip
  @Keep
  abstract fun updateOptions(options: NativeUpdateOptions)

  @DoNotStrip
  @Keep
  abstract fun updateNowPlaying(update: NowPlayingUpdate)

  @DoNotStrip
  @Keep
  abstract fun setSleepTimer(seconds: Double)

  @DoNotStrip
  @Keep
  abstract fun setSleepTimerToEndOfTrack()

  /**
   * Returns a Boolean, unlike the other sleep timer commands, which return nothing; what true or
   * false means is up to the subclass.
   */
  @DoNotStrip
  @Keep
  abstract fun clearSleepTimer(): Boolean

  @DoNotStrip
  @Keep
  abstract fun removeUpcomingTracks()

  @DoNotStrip
  @Keep
  abstract fun openIosOutputPicker()

  @DoNotStrip
  @Keep
  abstract fun openBatterySettings()

  @DoNotStrip
  @Keep
  abstract fun dismissBatteryWarning()

  @DoNotStrip
  @Keep
  abstract fun setEqualizerEnabled(enabled: Boolean)

  /**
   * Levels arrive as a primitive DoubleArray, and this class makes no length check.
   */
  @DoNotStrip
  @Keep
  abstract fun setEqualizerLevels(levels: DoubleArray)

  /**
   * startIndex and startPositionMs are both nullable, so a caller can set the queue without
   * choosing where playback starts.
   */
  @DoNotStrip
  @Keep
  abstract fun setQueue(tracks: Array<Track>, startIndex: Double?, startPositionMs: Double?)

  @DoNotStrip
  @Keep
  abstract fun setEqualizerPreset(preset: String)

  /**
   * insertBeforeIndex is nullable, so the tracks can be added without a position; where they go
   * then is up to the subclass.
   */
  @DoNotStrip
  @Keep
  abstract fun add(tracks: Array<Track>, insertBeforeIndex: Double?)

  /**
   * Takes several indexes at once as a DoubleArray; duplicate or out-of-range entries are not
   * filtered here.
   */
  @DoNotStrip
  @Keep
  abstract fun remove(indexes: DoubleArray)

  /**
   * Both positions are Doubles; whether toIndex counts before or after the removal is left to the
   * subclass.
   */
  @DoNotStrip
  @Keep
  abstract fun move(fromIndex: Double, toIndex: Double)

  /**
   * Despite the on prefix, this is a command, not a callback property, and it returns a Promise
   * that resolves to an Array<Track> for the query string.
   */
  @DoNotStrip
  @Keep
  abstract fun onSearch(query: String): Promise<Array<Track>>

  @DoNotStrip
  @Keep
  abstract fun navigateTrack(track: Track)

  @DoNotStrip
  @Keep
  abstract fun setFavorites(favorites: Array<String>)

  @DoNotStrip
  @Keep
  abstract fun setActiveTrackFavorited(favorited: Boolean)

  @DoNotStrip
  @Keep
  abstract fun toggleActiveTrackFavorited()

  /**
   * The result is nullable, so a subclass can return null for an index that has no track.
   */
  @DoNotStrip
  @Keep
  abstract fun getTrack(index: Double): Track?

  @DoNotStrip
  @Keep
  abstract fun load(track: Track)

  /**
   * Takes a path String, the same type as the path property and the onPathChanged argument.
   */
  @DoNotStrip
  @Keep
  abstract fun navigatePath(path: String)

  @DoNotStrip
  @Keep
  abstract fun revalidateBrowser()

  /**
   * Takes a path, like navigatePath, rather than a Track.
   */
  @DoNotStrip
  @Keep
  abstract fun notifyContentChanged(path: String)

  /**
   * Fixed label regardless of state, so printed instances of every subclass read the same.
   */
  @DoNotStrip
  @Keep
  override fun toString(): String {
    return "[HybridObject GarneRex]"
  }

  /**
   * Creates the native-facing part for this object and passes itself, so CxxPart holds a reference
   * to the Kotlin side.
   */
  protected override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  /**
   * C++ accessor for HybridGarneRexSpec.
   * This class is used to bridge between the C++ and Java/Kotlin implementation.
   * It is not meant to be used by the user.
   */
  @Suppress("KotlinJniMissingFunction") // we use fbjni.
  protected open class CxxPart(javaPart: HybridGarneRexSpec): HybridObject.CxxPart(javaPart) {
    /**
     * Declared external, so it is implemented in native code through fbjni; the HybridData it
     * returns links this Kotlin object to its native counterpart.
     */
    @DoNotStrip
    @Keep
    override external fun initHybrid(): HybridData
  }
}
