package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackActiveTrackChangedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_PlaybackActiveTrackChangedEvent_java(private val function: (PlaybackActiveTrackChangedEvent) -> Unit): Func_void_PlaybackActiveTrackChangedEvent {
  /**
   * Forwards the event to the wrapped lambda; exceptions from it reach the caller.
   */
  override fun invoke(data: PlaybackActiveTrackChangedEvent) {
    return function(data)
  }
}
