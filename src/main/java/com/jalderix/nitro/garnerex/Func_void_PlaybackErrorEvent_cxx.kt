package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(data: PlaybackErrorEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_PlaybackErrorEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlaybackErrorEvent {
  /**
   * The error event goes unchanged to the native callback behind mHybridData.
   */
  override fun invoke(data: PlaybackErrorEvent) {
    invoke_cxx(data)
  }

  /**
   * FastNative lowers call cost; the native side must return promptly.
   */
  @FastNative
  private external fun invoke_cxx(data: PlaybackErrorEvent)
}
