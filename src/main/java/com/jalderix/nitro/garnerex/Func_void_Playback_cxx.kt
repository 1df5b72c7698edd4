package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JS callback `(data: Playback) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_Playback_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_Playback {
  /**
   * Sends the value to the native callback, with no Kotlin-side handling.
   */
  override fun invoke(data: Playback) {
    invoke_cxx(data)
  }

  /**
   * FastNative trims JNI overhead; native code must not block here.
   */
  @FastNative
  private external fun invoke_cxx(data: Playback)
}
