package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(metadata: [TimedMetadata]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_TimedMetadata_cxx private constructor(hybridData: HybridData): Func_void_TimedMetadata {
  /**
   * Ties this object to its native counterpart; fbjni looks it up as mHybridData, so keep the
   * name.
   */
  private val mHybridData: HybridData = hybridData

  public override fun invoke(metadata: TimedMetadata) {
    return invoke_cxx(metadata)
  }

  @FastNative
  private external fun invoke_cxx(metadata: TimedMetadata): Unit
}
