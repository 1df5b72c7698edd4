package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS callback `(event: BatteryOptimizationStatusChangedEvent) => void`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
fun interface Func_void_BatteryOptimizationStatusChangedEvent: (BatteryOptimizationStatusChangedEvent) -> Unit {
  /**
   * Returns nothing, so the caller cannot learn whether handling succeeded except through a thrown
   * exception.
   */
  override fun invoke(event: BatteryOptimizationStatusChangedEvent)
}
