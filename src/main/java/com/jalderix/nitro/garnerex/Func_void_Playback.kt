package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(data: Playback) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_Playback: (Playback) -> Unit {
  /**
   * Implemented both by a Kotlin lambda wrapper and by a native-backed class.
   */
  override fun invoke(data: Playback)
}
