package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import com.jalderix.nitro.core.Promise
import dalvik.annotation.optimization.FastNative

/**
 * C++ implementation of `(params: MediaTransformParams) => Promise<std::shared_ptr<Promise<RequestConfig>>>`.
 *
 * This is a Kotlin Functional Interface (SAM-conversion), wrapping a C++ function.
 */
@Suppress("KotlinJniMissingFunction")
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams_cxx private constructor(private val mHybridData: HybridData): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams {
  /**
   * Returns the nested promise as native code produced it, without unwrapping either level.
   */
  override fun invoke(params: MediaTransformParams): Promise<Promise<RequestConfig>> {
    return this.invoke_cxx(params)
  }

  @FastNative
  private external fun invoke_cxx(params: MediaTransformParams): Promise<Promise<RequestConfig>>
}
