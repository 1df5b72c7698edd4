package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(event: [RemotePlayIdEvent]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_RemotePlayIdEvent_java(private val function: (event: RemotePlayIdEvent) -> Unit): Func_void_RemotePlayIdEvent {
  /**
   * Passes the event straight to the wrapped function; exceptions it throws propagate to the
   * caller.
   */
  override fun invoke(event: RemotePlayIdEvent) {
    return function(event)
  }
}
