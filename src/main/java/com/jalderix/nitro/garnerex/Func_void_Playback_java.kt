package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(data: Playback) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_Playback_java(private val function: (Playback) -> Unit): Func_void_Playback {
  /**
   * Straight pass-through to the lambda; its exceptions reach the caller.
   */
  override fun invoke(data: Playback) {
    return function(data)
  }
}
