/*
 * Exposes a native callback taking a BatteryWarningPendingChangedEvent to Kotlin; invoke forwards
 * the event to the external invoke_cxx and returns nothing.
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
class Func_void_BatteryWarningPendingChangedEvent_cxx: Func_void_BatteryWarningPendingChangedEvent {
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(event: BatteryWarningPendingChangedEvent) {
    return this.invoke_cxx(event)
  }

  @FastNative
  private external fun invoke_cxx(event: BatteryWarningPendingChangedEvent)
}
