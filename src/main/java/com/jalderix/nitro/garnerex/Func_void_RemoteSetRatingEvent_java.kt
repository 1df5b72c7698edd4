package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(event: [RemoteSetRatingEvent]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_RemoteSetRatingEvent_java(private val function: (event: RemoteSetRatingEvent) -> Unit): Func_void_RemoteSetRatingEvent {
  /**
   * Nothing is intercepted here: the event and any exception pass straight between caller and
   * function.
   */
  override fun invoke(event: RemoteSetRatingEvent) {
    return function(event)
  }
}
