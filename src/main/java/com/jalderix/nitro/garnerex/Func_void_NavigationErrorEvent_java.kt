package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(data: NavigationErrorEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_NavigationErrorEvent_java(private val function: (NavigationErrorEvent) -> Unit): Func_void_NavigationErrorEvent {
  /**
   * Calls the wrapped lambda as is; nothing is caught or retried here.
   */
  override fun invoke(data: NavigationErrorEvent) {
    return function(data)
  }
}
