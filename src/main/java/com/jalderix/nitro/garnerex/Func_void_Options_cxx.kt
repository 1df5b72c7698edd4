package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JS callback `(event: UpdateOptions) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_Options_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_Options {
  /**
   * No Kotlin logic; the event goes directly to native code.
   */
  override fun invoke(event: UpdateOptions) {
    invoke_cxx(event)
  }

  /**
   * FastNative speeds up the JNI call; blocking in native code would stall this thread.
   */
  @FastNative
  private external fun invoke_cxx(event: UpdateOptions)
}
