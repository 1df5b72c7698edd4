package com.jalderix.nitro.garnerex

/** 
 * Represents the JS callback `(event: RemoteJumpBackwardEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_RemoteJumpBackwardEvent_java(private val function: (RemoteJumpBackwardEvent) -> Unit): Func_void_RemoteJumpBackwardEvent {
  /**
   * Calls the wrapped lambda as is; exceptions propagate to the caller.
   */
  override fun invoke(event: RemoteJumpBackwardEvent) {
    return function(event)
  }
}
