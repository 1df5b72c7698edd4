package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(volume: Double) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_double_java(private val function: (volume: Double) -> Unit): Func_void_double {
  /**
   * Forwards the raw value; any clamping or validation is up to the function.
   */
  override fun invoke(volume: Double) {
    return function(volume)
  }
}
