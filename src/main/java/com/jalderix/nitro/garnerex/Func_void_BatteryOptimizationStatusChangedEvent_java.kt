package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(event: BatteryOptimizationStatusChangedEvent) => void`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
/**
 * Lets a Kotlin lambda act as this listener for native callers.
 */
class Func_void_BatteryOptimizationStatusChangedEvent_java(
  @Keep
  private val function: (event: BatteryOptimizationStatusChangedEvent) -> Unit
): Func_void_BatteryOptimizationStatusChangedEvent {
  @DoNotStrip
  @Keep
  override fun invoke(event: BatteryOptimizationStatusChangedEvent) {
    // Runs synchronously on the calling thread; anything the lambda throws reaches the caller.
    return this.function(event)
  }
}
