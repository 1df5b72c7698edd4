package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JS callback `(event: TrackLoadEvent) => Promise<void>`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
fun interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent: (TrackLoadEvent) -> Promise<Promise<Unit>> {
  /**
   * Promise<Unit> stands for the void promise: only completion or failure matters, after the outer
   * promise yields the inner one.
   */
  override fun invoke(event: TrackLoadEvent): Promise<Promise<Unit>>
}
