/*
 * Lists iOS output port kinds, each tagged with a fixed Int value that runs from 0 to 10 in
 * declaration order.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * iOS output port types
 */
@DoNotStrip
@Keep
enum class IosOutputType(val value: Int) {
  BUILT_IN_SPEAKER(0),
  BUILT_IN_RECEIVER(1),
  AIRPLAY(2),
  BLUETOOTH_A2DP(3),
  BLUETOOTH_HFP(4),
  BLUETOOTH_LE(5),
  HEADPHONES(6),
  CAR_AUDIO(7),
  HDMI(8),
  USB_AUDIO(9),
  OTHER(10);

  @DoNotStrip
  @Keep
  companion object
}
