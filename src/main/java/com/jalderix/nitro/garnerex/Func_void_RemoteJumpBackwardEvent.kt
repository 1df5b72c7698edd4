package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(event: RemoteJumpBackwardEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_RemoteJumpBackwardEvent: (RemoteJumpBackwardEvent) -> Unit {
  /**
   * One call shared by the lambda-backed and native-backed implementations.
   */
  override fun invoke(event: RemoteJumpBackwardEvent)
}
