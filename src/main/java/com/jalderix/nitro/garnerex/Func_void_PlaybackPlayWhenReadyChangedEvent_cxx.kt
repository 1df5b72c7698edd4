package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/** 
 * Represents the JS callback `(data: PlaybackPlayWhenReadyChangedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_PlaybackPlayWhenReadyChangedEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlaybackPlayWhenReadyChangedEvent {
  /**
   * Delegates to native code; the private constructor leaves no way for outside Kotlin code to
   * build this class.
   */
  override fun invoke(data: PlaybackPlayWhenReadyChangedEvent) {
    invoke_cxx(data)
  }

  /**
   * FastNative keeps the JNI hop cheap, so the native callback should not block.
   */
  @FastNative
  private external fun invoke_cxx(data: PlaybackPlayWhenReadyChangedEvent)
}
