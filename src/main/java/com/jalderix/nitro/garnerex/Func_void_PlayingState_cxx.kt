package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(data: PlayingState) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_PlayingState_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlayingState {
  /**
   * Delegates the state directly to native code through mHybridData.
   */
  override fun invoke(data: PlayingState) {
    invoke_cxx(data)
  }

  /**
   * FastNative speeds up the call, so the native side should return promptly.
   */
  @FastNative
  private external fun invoke_cxx(data: PlayingState)
}
