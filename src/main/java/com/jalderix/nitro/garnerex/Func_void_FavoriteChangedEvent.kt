package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS callback `(event: FavoriteChangedEvent) => void`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
/**
 * Extends the Kotlin function type, so a matching lambda can be passed and called directly.
 */
fun interface Func_void_FavoriteChangedEvent: (FavoriteChangedEvent) -> Unit {
  override fun invoke(event: FavoriteChangedEvent)
}
