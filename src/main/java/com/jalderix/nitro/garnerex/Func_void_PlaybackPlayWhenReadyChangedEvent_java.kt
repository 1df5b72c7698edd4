package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackPlayWhenReadyChangedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_PlaybackPlayWhenReadyChangedEvent_java(private val function: (PlaybackPlayWhenReadyChangedEvent) -> Unit): Func_void_PlaybackPlayWhenReadyChangedEvent {
  /**
   * Pass-through to the wrapped lambda; any exception propagates to the caller.
   */
  override fun invoke(data: PlaybackPlayWhenReadyChangedEvent) {
    return function(data)
  }
}
