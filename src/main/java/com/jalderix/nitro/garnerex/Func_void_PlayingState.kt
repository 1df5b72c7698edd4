package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(data: PlayingState) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_PlayingState: (PlayingState) -> Unit {
  /**
   * Both the lambda wrapper and the native-backed class implement this call.
   */
  override fun invoke(data: PlayingState)
}
