package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS callback `(event: BatteryWarningPendingChangedEvent) => void`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
/**
 * Extends the function type, so a lambda taking the event fits directly; invoking it returns
 * nothing.
 */
fun interface Func_void_BatteryWarningPendingChangedEvent: (BatteryWarningPendingChangedEvent) -> Unit {
  override fun invoke(event: BatteryWarningPendingChangedEvent)
}
