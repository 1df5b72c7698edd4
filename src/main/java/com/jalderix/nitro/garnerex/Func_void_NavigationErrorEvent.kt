package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(data: NavigationErrorEvent) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_NavigationErrorEvent: (NavigationErrorEvent) -> Unit {
  /**
   * The one call that both the lambda-backed and the native-backed classes implement.
   */
  override fun invoke(data: NavigationErrorEvent)
}
