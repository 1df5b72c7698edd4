package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackActiveTrackChangedEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_PlaybackActiveTrackChangedEvent: (PlaybackActiveTrackChangedEvent) -> Unit {
  /**
   * Single entry point shared by the lambda wrapper and the native-backed wrapper.
   */
  override fun invoke(data: PlaybackActiveTrackChangedEvent)
}
