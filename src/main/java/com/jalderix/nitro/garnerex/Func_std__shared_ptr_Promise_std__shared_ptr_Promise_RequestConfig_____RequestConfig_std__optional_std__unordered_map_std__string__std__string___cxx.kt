/*
 * Lets Kotlin call a callback that lives in native code: invoke hands the request and optional
 * route parameters to invoke_cxx, which runs on the native peer held in mHybridData.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

import dalvik.annotation.optimization.FastNative

@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string___cxx: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string__ {
  /**
   * Owns the native peer; fbjni finds this field by its name, so renaming it breaks the binding.
   */
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(request: RequestConfig, routeParams: Map<String, String>?): Promise<Promise<RequestConfig>> {
    // A null routeParams is passed through unchanged, and the outer promise yields an inner one
    // that carries the RequestConfig.
    return this.invoke_cxx(request, routeParams)
  }

  @FastNative
  private external fun invoke_cxx(request: RequestConfig, routeParams: Map<String, String>?): Promise<Promise<RequestConfig>>
}
