package com.jalderix.nitro.garnerex

import androidx.annotation.Keep

/**
 * Represents the JVM callback java-language equivalent of the C++ class 'Func_void_std__string' (see `NitroModules/JFunc.hpp`).
 */
class Func_void_std__string_java(@Keep private val function: (String) -> Unit): Func_void_std__string {
  /**
   * Adapts an ordinary Kotlin lambda to the interface; the path passes through unchanged.
   */
  override fun invoke(path: String) {
    return this.function(path)
  }
}
