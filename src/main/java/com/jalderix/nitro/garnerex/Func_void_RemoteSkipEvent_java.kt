package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(event: [RemoteSkipEvent]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_RemoteSkipEvent_java(private val function: (event: RemoteSkipEvent) -> Unit): Func_void_RemoteSkipEvent {
  /**
   * Invokes the wrapped function synchronously; return and exceptions come straight from it.
   */
  override fun invoke(event: RemoteSkipEvent) {
    return function(event)
  }
}
