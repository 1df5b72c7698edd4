package com.jalderix.nitro.garnerex

import androidx.annotation.Keep

/**
 * Represents the JVM callback java-language equivalent of the C++ class 'Func_void_std__optional_ResolvedTrack_' (see `NitroModules/JFunc.hpp`).
 */
class Func_void_std__optional_ResolvedTrack__java(@Keep private val function: (ResolvedTrack?) -> Unit): Func_void_std__optional_ResolvedTrack_ {
  /**
   * Forwards the optional track unchanged, so a null from the caller reaches the wrapped lambda as
   * null.
   */
  override fun invoke(content: ResolvedTrack?) {
    return this.function(content)
  }
}
