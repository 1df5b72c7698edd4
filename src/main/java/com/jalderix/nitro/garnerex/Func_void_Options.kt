package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(event: UpdateOptions) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_Options: (UpdateOptions) -> Unit {
  /**
   * Redeclared so a lambda-backed and a native-backed callback fit the same slot.
   */
  override fun invoke(event: UpdateOptions)
}
