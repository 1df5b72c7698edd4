package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JS callback `(params: SearchParams) => Promise<Track[]>`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
fun interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams: (SearchParams) -> Promise<Promise<Array<Track>>> {
  /**
   * Array<Track> carries the Track[] result, which is reached only after awaiting both the outer
   * and the inner promise.
   */
  override fun invoke(params: SearchParams): Promise<Promise<Array<Track>>>
}
