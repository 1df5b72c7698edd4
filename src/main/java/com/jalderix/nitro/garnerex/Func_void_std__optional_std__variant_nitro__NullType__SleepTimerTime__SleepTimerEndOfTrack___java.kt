package com.jalderix.nitro.garnerex

import androidx.annotation.Keep

/**
 * Represents the JVM callback java-language equivalent of the C++ class 'Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack_' (see `NitroModules/JFunc.hpp`).
 */
class Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack___java(@Keep private val function: (SleepTimer?) -> Unit): Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack__ {
  /**
   * Adapts a plain Kotlin lambda to the interface; a null timer passes through unchanged.
   */
  override fun invoke(data: SleepTimer?) {
    return this.function(data)
  }
}
