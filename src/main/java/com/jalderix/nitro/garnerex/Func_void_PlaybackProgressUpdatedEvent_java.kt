package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackProgressUpdatedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_PlaybackProgressUpdatedEvent_java(private val function: (PlaybackProgressUpdatedEvent) -> Unit): Func_void_PlaybackProgressUpdatedEvent {
  /**
   * Forwards each progress event to the lambda unchanged; exceptions are not caught.
   */
  override fun invoke(data: PlaybackProgressUpdatedEvent) {
    return function(data)
  }
}
