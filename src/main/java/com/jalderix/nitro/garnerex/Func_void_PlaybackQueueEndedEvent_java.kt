package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackQueueEndedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_PlaybackQueueEndedEvent_java(private val function: (PlaybackQueueEndedEvent) -> Unit): Func_void_PlaybackQueueEndedEvent {
  /**
   * Calls the wrapped lambda with the same event; nothing is caught.
   */
  override fun invoke(data: PlaybackQueueEndedEvent) {
    return function(data)
  }
}
