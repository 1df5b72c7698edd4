package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * iOS AVAudioSession modes.
 */
@DoNotStrip
@Keep
enum class IOSCategoryMode(@DoNotStrip @Keep val value: Int) {
  /**
   * iOS AVAudioSession mode: Default
   */
  DEFAULT(0),
  /**
   * iOS AVAudioSession mode: GameChat
   */
  GAMECHAT(1),
  /**
   * iOS AVAudioSession mode: Measurement
   */
  MEASUREMENT(2),
  /**
   * iOS AVAudioSession mode: MoviePlayback
   */
  MOVIEPLAYBACK(3),
  /**
   * iOS AVAudioSession mode: SpokenAudio
   */
  SPOKENAUDIO(4),
  /**
   * iOS AVAudioSession mode: VideoChat
   */
  VIDEOCHAT(5),
  /**
   * iOS AVAudioSession mode: VideoRecording
   */
  VIDEORECORDING(6),
  /**
   * iOS AVAudioSession mode: VoiceChat
   */
  VOICECHAT(7),
  /**
   * iOS AVAudioSession mode: VoicePrompt
   */
  VOICEPROMPT(8);

  /**
   * Values run 0 to 8 in declaration order, so value equals ordinal here; still read value, since
   * only value is annotated for keeping.
   */
  companion object
}
