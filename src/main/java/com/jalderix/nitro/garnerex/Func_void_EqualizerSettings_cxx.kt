/*
 * Exposes a native callback taking EqualizerSettings to Kotlin: invoke hands the settings to the
 * external invoke_cxx, which runs on the native peer held in mHybridData.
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
class Func_void_EqualizerSettings_cxx: Func_void_EqualizerSettings {
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(settings: EqualizerSettings) {
    return this.invoke_cxx(settings)
  }

  @FastNative
  private external fun invoke_cxx(settings: EqualizerSettings)
}
