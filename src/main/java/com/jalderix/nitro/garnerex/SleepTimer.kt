/*
 * Holds a sleep timer setting as exactly one of three wrapped values, each in its own subclass.
 */
package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.NullType

sealed class SleepTimer {
  data class First(val value: NullType) : SleepTimer()
  data class Second(val value: SleepTimerTime) : SleepTimer()
  data class Third(val value: SleepTimerEndOfTrack) : SleepTimer()

  companion object {
    @JvmStatic
    fun create(value: NullType): SleepTimer = First(value)
    @JvmStatic
    fun create(value: SleepTimerTime): SleepTimer = Second(value)
    @JvmStatic
    fun create(value: SleepTimerEndOfTrack): SleepTimer = Third(value)
  }
}
