package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(event: UpdateOptions) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_Options_java(private val function: (UpdateOptions) -> Unit): Func_void_Options {
  /**
   * Runs the wrapped lambda with the same event; nothing is caught.
   */
  override fun invoke(event: UpdateOptions) {
    return function(event)
  }
}
