package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `() => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_cxx private constructor(hybridData: HybridData): Func_void {
  /**
   * Unread in Kotlin but required: fbjni resolves the native peer through this field by name.
   */
  private val mHybridData: HybridData = hybridData

  public override fun invoke() {
    return invoke_cxx()
  }

  @FastNative
  private external fun invoke_cxx(): Unit
}
