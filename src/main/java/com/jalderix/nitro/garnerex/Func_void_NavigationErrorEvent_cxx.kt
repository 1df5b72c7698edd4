package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JS callback `(data: NavigationErrorEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_NavigationErrorEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_NavigationErrorEvent {
  /**
   * Delegates straight to the native callback that mHybridData is bound to.
   */
  override fun invoke(data: NavigationErrorEvent) {
    invoke_cxx(data)
  }

  /**
   * FastNative makes the JNI transition cheaper, so the native side must return quickly.
   */
  @FastNative
  private external fun invoke_cxx(data: NavigationErrorEvent)
}
