package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(metadata: [TrackMetadata]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_TrackMetadata_cxx private constructor(hybridData: HybridData): Func_void_TrackMetadata {
  private val mHybridData: HybridData = hybridData

  public override fun invoke(metadata: TrackMetadata) {
    return invoke_cxx(metadata)
  }

  /**
   * FastNative lowers call overhead, but the native body should stay short and never block the
   * thread.
   */
  @FastNative
  private external fun invoke_cxx(metadata: TrackMetadata): Unit
}
