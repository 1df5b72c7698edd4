package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * iOS AVAudioSession category policies.
 */
@DoNotStrip
@Keep
enum class IOSCategoryPolicy(@DoNotStrip @Keep val value: Int) {
  /**
   * iOS AVAudioSession category policy: Default
   */
  DEFAULT(0),
  /**
   * iOS AVAudioSession category policy: LongFormAudio
   */
  LONGFORMAUDIO(1),
  /**
   * iOS AVAudioSession category policy: LongFormVideo
   */
  LONGFORMVIDEO(2);

  /**
   * Values 0 to 2 match declaration order; the empty companion lets extensions attach.
   */
  companion object
}
