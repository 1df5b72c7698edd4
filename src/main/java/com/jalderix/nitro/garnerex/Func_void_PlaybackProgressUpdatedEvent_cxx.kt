package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(data: PlaybackProgressUpdatedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_PlaybackProgressUpdatedEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlaybackProgressUpdatedEvent {
  /**
   * Progress events go straight to native code, with no buffering or filtering here.
   */
  override fun invoke(data: PlaybackProgressUpdatedEvent) {
    invoke_cxx(data)
  }

  /**
   * FastNative speeds up the transition; long native work would hold up the calling thread.
   */
  @FastNative
  private external fun invoke_cxx(data: PlaybackProgressUpdatedEvent)
}
