/*
 * Exposes a native callback taking SearchParams to Kotlin: invoke passes the parameters to the
 * external invoke_cxx, which runs against the native peer in mHybridData, and returns an outer
 * promise of an inner promise of the Track array.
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
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams_cxx: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams {
  /**
   * Must keep the name mHybridData, because fbjni looks the field up by name.
   */
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(params: SearchParams): Promise<Promise<Array<Track>>> {
    return this.invoke_cxx(params)
  }

  @FastNative
  private external fun invoke_cxx(params: SearchParams): Promise<Promise<Array<Track>>>
}
