package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(event: [RemoteSeekEvent]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_RemoteSeekEvent_java(private val function: (event: RemoteSeekEvent) -> Unit): Func_void_RemoteSeekEvent {
  /**
   * Delegates straight to the stored function, so exceptions and thread choice belong to the
   * caller.
   */
  override fun invoke(event: RemoteSeekEvent) {
    return function(event)
  }
}
