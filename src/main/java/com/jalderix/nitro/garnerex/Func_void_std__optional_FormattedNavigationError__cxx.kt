package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(formattedError: [FormattedNavigationError]?) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_std__optional_FormattedNavigationError__cxx private constructor(hybridData: HybridData): Func_void_std__optional_FormattedNavigationError_ {
  private val mHybridData: HybridData = hybridData

  /**
   * Null passes through unchanged; the native signature also takes a nullable value, so no
   * substitution happens in Kotlin.
   */
  public override fun invoke(formattedError: FormattedNavigationError?) {
    return invoke_cxx(formattedError)
  }

  @FastNative
  private external fun invoke_cxx(formattedError: FormattedNavigationError?): Unit
}
