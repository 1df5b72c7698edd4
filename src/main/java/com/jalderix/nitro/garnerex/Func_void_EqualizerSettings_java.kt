package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(settings: EqualizerSettings) => void`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
/**
 * Adapts a Kotlin lambda for native callers of this listener type.
 */
class Func_void_EqualizerSettings_java(
  @Keep
  private val function: (settings: EqualizerSettings) -> Unit
): Func_void_EqualizerSettings {
  @DoNotStrip
  @Keep
  override fun invoke(settings: EqualizerSettings) {
    // Calls the lambda directly on the caller's thread.
    return this.function(settings)
  }
}
