package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * The C++ JNI bridge between the C++ class 'Func_void_std__string' and the the Kotlin class 'com.jalderix.nitro.garnerex.Func_void_std__string'.
 *
 * Represents the JVM callback cxx-language equivalent of the C++ class 'Func_void_std__string' (see `NitroModules/JFunc.hpp`).
 */
@DoNotStrip
@Keep
class Func_void_std__string_cxx private constructor(private val mHybridData: HybridData): Func_void_std__string {
  /**
   * Hands the string to the native function owned by mHybridData, with no Kotlin-side checks.
   */
  override fun invoke(path: String) {
    invoke_cxx(path)
  }

  @FastNative
  private external fun invoke_cxx(path: String)
}
