package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JS callback `(metadata: NowPlayingMetadata) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_void_NowPlayingMetadata_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_NowPlayingMetadata {
  /**
   * Passes the metadata to the native callback behind mHybridData without copying it here.
   */
  override fun invoke(metadata: NowPlayingMetadata) {
    invoke_cxx(metadata)
  }

  /**
   * FastNative means the calling thread can't be paused meanwhile, so native work must stay short.
   */
  @FastNative
  private external fun invoke_cxx(metadata: NowPlayingMetadata)
}
