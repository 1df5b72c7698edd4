/*
 * Holds either a NullType marker or a NotificationButtonLayout as a sealed type: First carries the
 * marker, Second the layout. Unlike Variant_NullType_Double it has no accessor, so readers must
 * match on the case.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NotificationButtonLayout {
  data class First(val value: NullType): Variant_NullType_NotificationButtonLayout()
  data class Second(val value: NotificationButtonLayout): Variant_NullType_NotificationButtonLayout()
  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NotificationButtonLayout {
      return First(value)
    }
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: NotificationButtonLayout): Variant_NullType_NotificationButtonLayout {
      return Second(value)
    }
  }
}
