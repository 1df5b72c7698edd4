package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS callback `(settings: EqualizerSettings) => void`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
/**
 * A lambda of type (EqualizerSettings) -> Unit fits here.
 */
fun interface Func_void_EqualizerSettings: (EqualizerSettings) -> Unit {
  /**
   * Returns nothing; the caller learns of failure only through a thrown exception.
   */
  override fun invoke(settings: EqualizerSettings)
}
