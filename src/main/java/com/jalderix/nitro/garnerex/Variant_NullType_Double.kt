/*
 * Holds either a NullType marker or a Double as a sealed type, with a helper that reads the Double
 * side.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Double {
  data class First(val value: NullType): Variant_NullType_Double()
  data class Second(val value: Double): Variant_NullType_Double()
  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Double {
      return First(value)
    }
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: Double): Variant_NullType_Double {
      return Second(value)
    }
  }
  /**
   * Returns the number for Second and null for First, e.g. create(2.5).asDouble() is 2.5.
   */
  fun asDouble(): Double? {
    val first = this as? Second ?: return null
    return first.value
  }
}
