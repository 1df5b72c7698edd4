package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(event: Options) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_Options: (Options) -> Unit {
  /**
   * Redeclared so a lambda-backed and a native-backed callback fit the same slot.
   */
  override fun invoke(event: Options)
}
