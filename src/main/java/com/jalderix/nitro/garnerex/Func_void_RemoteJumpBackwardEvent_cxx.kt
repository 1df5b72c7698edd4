package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(event: RemoteJumpBackwardEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_RemoteJumpBackwardEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_RemoteJumpBackwardEvent {
  /**
   * The event passes unchanged to the native callback behind mHybridData.
   */
  override fun invoke(event: RemoteJumpBackwardEvent) {
    invoke_cxx(event)
  }

  /**
   * FastNative lowers JNI cost; the native callback must not block.
   */
  @FastNative
  private external fun invoke_cxx(event: RemoteJumpBackwardEvent)
}
