/*
 * Exposes a native callback taking a BatteryOptimizationStatusChangedEvent to Kotlin: invoke
 * passes each event straight to the external invoke_cxx, which runs on the native peer held in
 * mHybridData.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

import dalvik.annotation.optimization.FastNative

/**
 * Kept and unstripped because only native code can construct it, through the private constructor.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_void_BatteryOptimizationStatusChangedEvent_cxx: Func_void_BatteryOptimizationStatusChangedEvent {
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(event: BatteryOptimizationStatusChangedEvent) {
    // Returning the Unit result of invoke_cxx is the same as returning nothing.
    return this.invoke_cxx(event)
  }

  @FastNative
  private external fun invoke_cxx(event: BatteryOptimizationStatusChangedEvent)
}
