package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackPlayWhenReadyChangedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_PlaybackPlayWhenReadyChangedEvent: (PlaybackPlayWhenReadyChangedEvent) -> Unit {
  /**
   * Shared call for the lambda-backed and native-backed implementations.
   */
  override fun invoke(data: PlaybackPlayWhenReadyChangedEvent)
}
