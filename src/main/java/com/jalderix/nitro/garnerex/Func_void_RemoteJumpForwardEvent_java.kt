package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(event: [RemoteJumpForwardEvent]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_RemoteJumpForwardEvent_java(private val function: (event: RemoteJumpForwardEvent) -> Unit): Func_void_RemoteJumpForwardEvent {
  /**
   * Forwards the event unchanged to the wrapped Kotlin function; any exception it throws reaches
   * the caller.
   */
  override fun invoke(event: RemoteJumpForwardEvent) {
    return function(event)
  }
}
