/*
 * Battery optimization states, each carrying a fixed integer from 0 to 2 in value.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class BatteryOptimizationStatus(@DoNotStrip @Keep val value: Int) {
  UNRESTRICTED(0),
  OPTIMIZED(1),
  RESTRICTED(2);

  companion object
}
