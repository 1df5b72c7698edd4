package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(volume: Double) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_double_cxx private constructor(hybridData: HybridData): Func_void_double {
  private val mHybridData: HybridData = hybridData

  /**
   * The value crosses JNI unchecked, so NaN, infinities or out-of-range volumes reach native code
   * as given.
   */
  public override fun invoke(volume: Double) {
    return invoke_cxx(volume)
  }

  @FastNative
  private external fun invoke_cxx(volume: Double): Unit
}
