package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(event: RemoteJumpForwardEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_RemoteJumpForwardEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_RemoteJumpForwardEvent {
  /**
   * Hands the event straight to native code, with nothing done in Kotlin.
   */
  override fun invoke(event: RemoteJumpForwardEvent) {
    invoke_cxx(event)
  }

  /**
   * FastNative speeds up the transition; long native work would stall this thread.
   */
  @FastNative
  private external fun invoke_cxx(event: RemoteJumpForwardEvent)
}
