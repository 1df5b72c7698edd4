package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(data: [RepeatModeChangedEvent]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_RepeatModeChangedEvent_java(private val function: (data: RepeatModeChangedEvent) -> Unit): Func_void_RepeatModeChangedEvent {
  /**
   * Hands the repeat-mode event to the stored function unchanged, on whatever thread called
   * invoke.
   */
  override fun invoke(data: RepeatModeChangedEvent) {
    return function(data)
  }
}
