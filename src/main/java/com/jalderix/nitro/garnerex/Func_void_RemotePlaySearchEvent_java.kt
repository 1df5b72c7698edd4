package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(event: [RemotePlaySearchEvent]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_RemotePlaySearchEvent_java(private val function: (event: RemotePlaySearchEvent) -> Unit): Func_void_RemotePlaySearchEvent {
  /**
   * Runs the captured function synchronously on the calling thread; no queuing or exception
   * handling happens here.
   */
  override fun invoke(event: RemotePlaySearchEvent) {
    return function(event)
  }
}
