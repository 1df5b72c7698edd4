package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `() => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_java(private val function: () -> Unit): Func_void {
  /**
   * Runs the wrapped function on the calling thread and propagates its exceptions.
   */
  override fun invoke() {
    return function()
  }
}
