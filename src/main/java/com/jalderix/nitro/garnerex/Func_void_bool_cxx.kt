package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(enabled: Boolean) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_bool_cxx private constructor(hybridData: HybridData): Func_void_bool {
  private val mHybridData: HybridData = hybridData

  /**
   * The Boolean crosses JNI as a primitive; there is no null case to handle on either side.
   */
  public override fun invoke(enabled: Boolean) {
    return invoke_cxx(enabled)
  }

  @FastNative
  private external fun invoke_cxx(enabled: Boolean): Unit
}
