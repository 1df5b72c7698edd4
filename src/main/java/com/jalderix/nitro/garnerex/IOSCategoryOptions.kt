package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * iOS AVAudioSession options.
 */
@DoNotStrip
@Keep
enum class IOSCategoryOptions(@DoNotStrip @Keep val value: Int) {
  /**
   * iOS AVAudioSession option: MixWithOthers
   */
  MIXWITHOTHERS(0),
  /**
   * iOS AVAudioSession option: DuckOthers
   */
  DUCKOTHERS(1),
  /**
   * iOS AVAudioSession option: InterruptSpokenAudioAndMixWithOthers
   */
  INTERRUPTSPOKENAUDIOANDMIXWITHOTHERS(2),
  /**
   * iOS AVAudioSession option: AllowBluetooth
   */
  ALLOWBLUETOOTH(3),
  /**
   * iOS AVAudioSession option: AllowBluetoothA2DP
   */
  ALLOWBLUETOOTHA2DP(4),
  /**
   * iOS AVAudioSession option: AllowAirPlay
   */
  ALLOWAIRPLAY(5),
  /**
   * iOS AVAudioSession option: DefaultToSpeaker
   */
  DEFAULTTOSPEAKER(6);

  /**
   * Values are sequential, not bit flags: DUCKOTHERS (1) OR INTERRUPTSPOKENAUDIOANDMIXWITHOTHERS
   * (2) gives 3, which is ALLOWBLUETOOTH, so hold several options in a collection.
   */
  companion object
}
