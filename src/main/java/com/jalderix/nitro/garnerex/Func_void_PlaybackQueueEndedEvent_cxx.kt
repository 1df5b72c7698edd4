package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(data: PlaybackQueueEndedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_PlaybackQueueEndedEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlaybackQueueEndedEvent {
  /**
   * Delegates to the native callback that mHybridData is bound to.
   */
  override fun invoke(data: PlaybackQueueEndedEvent) {
    invoke_cxx(data)
  }

  /**
   * FastNative makes the call cheaper; the native side must return quickly.
   */
  @FastNative
  private external fun invoke_cxx(data: PlaybackQueueEndedEvent)
}
