package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(event: BatteryWarningPendingChangedEvent) => void`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_void_BatteryWarningPendingChangedEvent_java(
  @Keep
  private val function: (event: BatteryWarningPendingChangedEvent) -> Unit
): Func_void_BatteryWarningPendingChangedEvent {
  @DoNotStrip
  @Keep
  override fun invoke(event: BatteryWarningPendingChangedEvent) {
    // Runs on the caller's thread.
    return this.function(event)
  }
}
