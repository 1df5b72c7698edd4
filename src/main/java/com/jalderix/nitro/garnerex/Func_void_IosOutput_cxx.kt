/*
 * Exposes a native callback taking an IosOutput to Kotlin: invoke forwards the value to the
 * external invoke_cxx on the native peer held in mHybridData, and returns nothing.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

import dalvik.annotation.optimization.FastNative

@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_void_IosOutput_cxx: Func_void_IosOutput {
  /**
   * fbjni locates this field by its name.
   */
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(output: IosOutput) {
    return this.invoke_cxx(output)
  }

  @FastNative
  private external fun invoke_cxx(output: IosOutput)
}
