/*
 * Two list button positions, TOP with value 0 and BOTTOM with value 1.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class CarPlaySiriListButtonPosition(@DoNotStrip @Keep val value: Int) {
  TOP(0),
  BOTTOM(1);

  companion object
}
