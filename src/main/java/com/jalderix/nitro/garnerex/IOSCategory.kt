package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * iOS AVAudioSession categories.
 */
@DoNotStrip
@Keep
enum class IOSCategory(@DoNotStrip @Keep val value: Int) {
  /**
   * iOS AVAudioSession category: Playback
   */
  PLAYBACK(0),
  /**
   * iOS AVAudioSession category: PlayAndRecord
   */
  PLAYANDRECORD(1),
  /**
   * iOS AVAudioSession category: MultiRoute
   */
  MULTIROUTE(2),
  /**
   * iOS AVAudioSession category: Ambient
   */
  AMBIENT(3),
  /**
   * iOS AVAudioSession category: SoloAmbient
   */
  SOLOAMBIENT(4),
  /**
   * iOS AVAudioSession category: Record
   */
  RECORD(5);

  /**
   * Values run 0 to 5 with no gaps. The empty companion gives extension functions a place to
   * attach.
   */
  companion object
}
