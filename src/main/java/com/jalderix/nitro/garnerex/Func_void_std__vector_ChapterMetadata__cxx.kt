package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * The C++ JNI bridge between the C++ class 'Func_void_std__vector_ChapterMetadata_' and the the Kotlin class 'com.jalderix.nitro.garnerex.Func_void_std__vector_ChapterMetadata_'.
 *
 * Represents the JVM callback cxx-language equivalent of the C++ class 'Func_void_std__vector_ChapterMetadata_' (see `NitroModules/JFunc.hpp`).
 */
@DoNotStrip
@Keep
class Func_void_std__vector_ChapterMetadata__cxx private constructor(private val mHybridData: HybridData): Func_void_std__vector_ChapterMetadata_ {
  /**
   * Passes the same array reference to native code; no copy is made on the Kotlin side.
   */
  override fun invoke(chapters: Array<ChapterMetadata>) {
    invoke_cxx(chapters)
  }

  @FastNative
  private external fun invoke_cxx(chapters: Array<ChapterMetadata>)
}
