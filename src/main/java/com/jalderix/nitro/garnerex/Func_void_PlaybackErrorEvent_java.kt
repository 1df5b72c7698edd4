package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlaybackErrorEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_PlaybackErrorEvent_java(private val function: (PlaybackErrorEvent) -> Unit): Func_void_PlaybackErrorEvent {
  /**
   * Calls the lambda as is; nothing is caught here.
   */
  override fun invoke(data: PlaybackErrorEvent) {
    return function(data)
  }
}
