/*
 * Holds either a Boolean or a RetryConfig as a sealed type: First carries the Boolean, Second the
 * RetryConfig.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

sealed class Variant_Boolean_RetryConfig {
  data class First(val value: Boolean): Variant_Boolean_RetryConfig()
  data class Second(val value: RetryConfig): Variant_Boolean_RetryConfig()
  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: Boolean): Variant_Boolean_RetryConfig {
      return First(value)
    }
    /**
     * Picked over the Boolean overload whenever the argument is a RetryConfig.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: RetryConfig): Variant_Boolean_RetryConfig {
      return Second(value)
    }
  }
}
