package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * iOS audio output device
 */
@DoNotStrip
@Keep
data class IosOutput
/**
 * The constructor is kept too, so it survives shrinking even if no Kotlin code calls it.
 */
@DoNotStrip
@Keep
constructor(
  /**
   * Output type (speaker, AirPlay, Bluetooth, etc.)
   */
  val type: IosOutputType,
  /**
   * Human-readable name
   */
  val name: String,
  /**
   * Whether this is an external device (Bluetooth, AirPlay, etc.)
   */
  val external: Boolean
) {
  // fromCpp is private, so only native code reaches it.
  @DoNotStrip
  @Keep
  companion object {
    /**
     * Called from native code to build an instance.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(type: IosOutputType, name: String, external: Boolean): IosOutput {
      return IosOutput(type, name, external)
    }
  }
}
