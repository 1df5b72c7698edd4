package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(data: PlaybackActiveTrackChangedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_PlaybackActiveTrackChangedEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlaybackActiveTrackChangedEvent {
  /**
   * Hands the event to native code with no checks on the Kotlin side.
   */
  override fun invoke(data: PlaybackActiveTrackChangedEvent) {
    invoke_cxx(data)
  }

  /**
   * FastNative trims JNI overhead, but the native call must not block or run long.
   */
  @FastNative
  private external fun invoke_cxx(data: PlaybackActiveTrackChangedEvent)
}
