package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(event: RemoteJumpForwardEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_RemoteJumpForwardEvent: (RemoteJumpForwardEvent) -> Unit {
  /**
   * Implemented by both the lambda wrapper and the native-backed class.
   */
  override fun invoke(event: RemoteJumpForwardEvent)
}
