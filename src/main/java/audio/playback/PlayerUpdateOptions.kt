/*
 * Holds the player's current update settings, merges partial updates from a NativeUpdateOptions
 * into them, and rebuilds a full UpdateOptions from the merged state. Callers apply update() for
 * each incoming change, then call toUpdateOptions() for a snapshot; both methods read and write
 * the same mutable constructor properties.
 */
package audio.playback

import com.jalderix.nitro.garnerex.AppKilledPlaybackBehavior
import com.jalderix.nitro.garnerex.NativeUpdateOptions
import com.jalderix.nitro.garnerex.NitroAndroidUpdateOptions
import com.jalderix.nitro.garnerex.NotificationButtonLayout
import com.jalderix.nitro.garnerex.PlayerCapabilities
import com.jalderix.nitro.garnerex.RatingType
import com.jalderix.nitro.garnerex.UpdateOptions
import com.jalderix.nitro.garnerex.Variant_NullType_Double
import com.jalderix.nitro.garnerex.Variant_NullType_NotificationButtonLayout

data class PlayerUpdateOptions(
  var forwardJumpInterval: Double = 15.0,
  var backwardJumpInterval: Double = 15.0,
  var progressUpdateEventInterval: Double? = null,
  var capabilities: PlayerCapabilities = PlayerCapabilities(null, null, null, null, null, null, false, false, null, null, null, null),
  var notificationButtons: NotificationButtonLayout? = null,
  var ratingType: RatingType? = null,
  var appKilledPlaybackBehavior: AppKilledPlaybackBehavior = AppKilledPlaybackBehavior.STOP_PLAYBACK_AND_REMOVE_NOTIFICATION,
  var skipSilence: Boolean = false,
  var shuffle: Boolean = false
) {

  fun toUpdateOptions(): UpdateOptions {
    // Only a set layout is wrapped; a null layout stays a plain null instead of becoming a
    // variant.
    val notificationButtons = notificationButtons?.let {
      Variant_NullType_NotificationButtonLayout.create(
        it
      )
    }
    val options = NitroAndroidUpdateOptions(
      appKilledPlaybackBehavior,
      skipSilence,
      shuffle,
      ratingType,
      notificationButtons
    )
    // The interval is wrapped the same way: 2.0 becomes a Double variant, while null passes
    // through unwrapped.
    val progressUpdateEventInterval = progressUpdateEventInterval?.let {
      Variant_NullType_Double.create(it)
    }

    return UpdateOptions(
      options,
      forwardJumpInterval,
      backwardJumpInterval,
      progressUpdateEventInterval,
      capabilities,
      null
    )
  }

  /**
   * Applies a partial update. Any field left null in options keeps its current value, so an empty
   * NativeUpdateOptions changes nothing.
   */
  fun update(options: NativeUpdateOptions) {
    options.forwardJumpInterval?.let { forwardJumpInterval = it }
    options.backwardJumpInterval?.let { backwardJumpInterval = it }
    // A null here keeps the current interval. A First variant clears it to null, and a Second
    // variant sets it, so Second(0.5) makes it 0.5.
    options.progressUpdateEventInterval?.let {
      progressUpdateEventInterval =
        when (it) {
          is Variant_NullType_Double.First -> null
          is Variant_NullType_Double.Second -> it.value
        }
    }
    // Capabilities are merged field by field rather than replaced, so an update that only sets
    // play leaves the other eleven unchanged.
    options.capabilities?.let { capabilities = mergeCapabilities(capabilities, it) }

    // Android fields change only when the android block is present, and each null inside it also
    // keeps the current value.
    options.android?.let { androidOptions ->
      androidOptions.ratingType?.let { ratingType = it }
      androidOptions.appKilledPlaybackBehavior?.let { appKilledPlaybackBehavior = it }
      androidOptions.skipSilence?.let { skipSilence = it }
      androidOptions.shuffle?.let { shuffle = it }

      // This follows the same three-way rule as the interval: absent keeps, First clears and
      // Second replaces the layout.
      androidOptions.notificationButtons?.let { variant ->
        notificationButtons = when (variant) {
          is Variant_NullType_NotificationButtonLayout.First -> null
          is Variant_NullType_NotificationButtonLayout.Second -> variant.value
        }
      }
    }
  }

  // Values set in the update win; unset ones keep the current capability.
  private fun mergeCapabilities(
    capabilities: PlayerCapabilities,
    update: PlayerCapabilities
  ): PlayerCapabilities {
    return PlayerCapabilities(
      update.play ?: capabilities.play,
      update.pause ?: capabilities.pause,
      update.stop ?: capabilities.stop,
      update.seekTo ?: capabilities.seekTo,
      update.skipToNext ?: capabilities.skipToNext,
      update.skipToPrevious ?: capabilities.skipToPrevious,
      update.jumpForward ?: capabilities.jumpForward,
      update.jumpBackward ?: capabilities.jumpBackward,
      update.favorite ?: capabilities.favorite,
      update.shuffleMode ?: capabilities.shuffleMode,
      update.repeatMode ?: capabilities.repeatMode,
      update.playbackRate ?: capabilities.playbackRate
    )
  }
}
