package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlayingState) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_PlayingState_java(private val function: (PlayingState) -> Unit): Func_void_PlayingState {
  /**
   * Forwards the state to the lambda unchanged; nothing is caught.
   */
  override fun invoke(data: PlayingState) {
    return function(data)
  }
}
