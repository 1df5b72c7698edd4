package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JS callback `(track: Track) => Promise<RequestConfig>`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
/**
 * Extends the function type, so any matching lambda fits here.
 */
fun interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track: (Track) -> Promise<Promise<RequestConfig>> {
  /**
   * The outer promise yields the inner one; await both for the RequestConfig.
   */
  override fun invoke(track: Track): Promise<Promise<RequestConfig>>
}
