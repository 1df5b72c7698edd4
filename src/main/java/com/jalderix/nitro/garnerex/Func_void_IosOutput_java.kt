package com.jalderix.nitro.garnerex

/**
 * Represents the JVM callback for [Func_void_IosOutput].
 */
class Func_void_IosOutput_java(
  private val function: (IosOutput) -> Unit
): Func_void_IosOutput {
  /**
   * Forwards the output unchanged to the wrapped lambda; any exception it throws reaches the
   * caller.
   */
  override fun invoke(output: IosOutput) {
    return function(output)
  }
}
