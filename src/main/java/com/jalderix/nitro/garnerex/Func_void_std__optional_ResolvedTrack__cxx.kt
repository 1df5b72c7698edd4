package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(content: [ResolvedTrack]?) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_std__optional_ResolvedTrack__cxx private constructor(hybridData: HybridData): Func_void_std__optional_ResolvedTrack_ {
  private val mHybridData: HybridData = hybridData

  /**
   * A null track is forwarded to native code as-is; this wrapper adds no check or default.
   */
  public override fun invoke(content: ResolvedTrack?) {
    return invoke_cxx(content)
  }

  @FastNative
  private external fun invoke_cxx(content: ResolvedTrack?): Unit
}
