package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackProgressUpdatedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_PlaybackProgressUpdatedEvent: (PlaybackProgressUpdatedEvent) -> Unit {
  /**
   * One call shared by the lambda wrapper and the native-backed class.
   */
  override fun invoke(data: PlaybackProgressUpdatedEvent)
}
