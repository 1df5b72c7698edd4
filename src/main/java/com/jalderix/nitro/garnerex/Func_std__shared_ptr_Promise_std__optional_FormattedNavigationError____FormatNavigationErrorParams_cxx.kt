package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import com.jalderix.nitro.core.Promise
import dalvik.annotation.optimization.FastNative

/**
 * C++ implementation of `(params: FormatNavigationErrorParams) => Promise<std::optional<FormattedNavigationError>>`.
 *
 * This is a Kotlin Functional Interface (SAM-conversion), wrapping a C++ function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams_cxx private constructor(private val mHybridData: HybridData): Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams {
  /**
   * Forwards straight to native code with no conversion or checking of params.
   */
  override fun invoke(params: FormatNavigationErrorParams): Promise<FormattedNavigationError?> {
    return this.invoke_cxx(params)
  }

  @FastNative
  private external fun invoke_cxx(params: FormatNavigationErrorParams): Promise<FormattedNavigationError?>
}
