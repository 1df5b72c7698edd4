package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(enabled: Boolean) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_bool_java(private val function: (enabled: Boolean) -> Unit): Func_void_bool {
  /**
   * Passes the flag straight to the wrapped function, with no conversion or filtering of repeated
   * values.
   */
  override fun invoke(enabled: Boolean) {
    return function(enabled)
  }
}
