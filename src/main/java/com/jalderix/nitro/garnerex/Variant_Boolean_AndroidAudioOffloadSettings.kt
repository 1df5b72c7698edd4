/*
 * Wraps either a Boolean or an AndroidAudioOffloadSettings in one sealed type, with First holding
 * the Boolean and Second the settings.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

sealed class Variant_Boolean_AndroidAudioOffloadSettings {
  data class First(val value: Boolean): Variant_Boolean_AndroidAudioOffloadSettings()
  data class Second(val value: AndroidAudioOffloadSettings): Variant_Boolean_AndroidAudioOffloadSettings()
  companion object {
    /**
     * The argument's static type selects the overload, e.g. create(true) gives First(true).
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: Boolean): Variant_Boolean_AndroidAudioOffloadSettings {
      return First(value)
    }
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: AndroidAudioOffloadSettings): Variant_Boolean_AndroidAudioOffloadSettings {
      return Second(value)
    }
  }
}
