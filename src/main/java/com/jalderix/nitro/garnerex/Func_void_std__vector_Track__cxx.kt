package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * The C++ JNI bridge between the C++ class 'Func_void_std__vector_Track_' and the the Kotlin class 'com.jalderix.nitro.garnerex.Func_void_std__vector_Track_'.
 *
 * Represents the JVM callback cxx-language equivalent of the C++ class 'Func_void_std__vector_Track_' (see `NitroModules/JFunc.hpp`).
 */
@DoNotStrip
@Keep
class Func_void_std__vector_Track__cxx private constructor(private val mHybridData: HybridData): Func_void_std__vector_Track_ {
  /**
   * Forwards the array reference to the native function owned by mHybridData.
   */
  override fun invoke(tabs: Array<Track>) {
    invoke_cxx(tabs)
  }

  @FastNative
  private external fun invoke_cxx(tabs: Array<Track>)
}
