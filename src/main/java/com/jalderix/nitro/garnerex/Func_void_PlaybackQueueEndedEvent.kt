package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackQueueEndedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_PlaybackQueueEndedEvent: (PlaybackQueueEndedEvent) -> Unit {
  /**
   * Implemented by both a Kotlin lambda wrapper and a native-backed class.
   */
  override fun invoke(data: PlaybackQueueEndedEvent)
}
