package com.jalderix.nitro.garnerex

import androidx.annotation.Keep

/**
 * Represents the JVM callback java-language equivalent of the C++ class 'Func_void_std__vector_Track_' (see `NitroModules/JFunc.hpp`).
 */
class Func_void_std__vector_Track__java(@Keep private val function: (Array<Track>) -> Unit): Func_void_std__vector_Track_ {
  /**
   * Passes the caller's array straight to the wrapped lambda without copying.
   */
  override fun invoke(tabs: Array<Track>) {
    return this.function(tabs)
  }
}
